/*
 * Bitmap helpers: one writes a JPEG into public storage and registers it with the media scanner,
 * the other decodes a file at reduced resolution.
 */
package com.bralerix.aslgle.zhizuo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Writes the bitmap as a JPEG into the public Pictures folder, has it indexed and returns its path.
     */
    public static String saveBitmapJPG(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zhizuo");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream before the scan below, so the scanner sees the
        // finished file; a failure to open or write returns null and skips the scan.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        return file.getPath();
    }

    /**
     * Decodes the picture at path, scaled down by powers of two to about size pixels wide.
     */
    public static Bitmap decodeSampled(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while one more halving still reaches size: 4000 wide with size
        // 1000 goes 1, 2, 4 and stops at 4, giving a bitmap 1000 wide.
        while (options.outWidth / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
