/*
 * Reads image paths from the MediaStore off the main thread and hands the list back on the UI
 * thread through LoadMediaCallback.
 */
package com.bralerix.aslgle.zhizuo.util;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.bralerix.aslgle.zhizuo.entity.MediaModel;

import java.util.ArrayList;

public class MediaUtils {

    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> mediaModels);
    }

    /**
     * The device's pictures, newest first, handed to the callback on the main thread.
     */
    public static void loadPictures(Activity activity, LoadMediaCallback callback) {
        new Thread(() -> {
            ArrayList<MediaModel> pictures = new ArrayList<>();
            // A null cursor is allowed: try-with-resources skips closing it and the loop guard
            // yields an empty list, which still reaches the callback.
            try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    pictures.add(new MediaModel(cursor.getString(0)));
                }
            }
            // Posting back to the UI thread lets the callback touch views directly.
            activity.runOnUiThread(() -> callback.callback(pictures));
        }).start();
    }
}
