/*
 * Helpers shared by the app's Robolectric tests. reset gives every test one temporary storage
 * volume and puts the static ad settings back, so it belongs at the start of each test. start
 * builds an activity through its full setup, click taps a view or a list row, next reads the
 * activity a tap launched, and waitFor polls while idling the main looper until background work
 * has landed. picture writes a two-colour PNG, pictures serves those paths to anything querying
 * the media provider, and saved decodes the file the app wrote last by name under Pictures/zhizuo.
 */
package com.bralerix.aslgle.zhizuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.aslgle.zhizuo.ad.AdConfig;

import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.*;
import org.robolectric.shadows.*;

class TestSupport {
    /**
     * Created once and kept for the whole JVM run, so every test sees the same volume path.
     */
    private static java.nio.file.Path storage;

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 20 ms sleep plus 50 ms of main-looper time, about 10 s of real
        // time at most; the sleep lets other threads finish and the idle runs what they posted
        // back.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checked once more after the loop, so a condition first met in the last round still
        // passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }

    /**
     * A storage volume with the public folders inside, as on a device, the same for every test as
     * FileProvider keeps its roots; AdConfig outlives a test too: ads on, fresh counts.
     */
    static void reset(String id) throws IOException {
        if (storage == null) {
            storage = Files.createTempDirectory("storage");
        }
        // The primary volume and the public folders both point at the one temp directory, so the
        // Pictures folder that saved reads resolves inside it.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        ShadowEnvironment.addExternalDir("sdcard");
        AdConfig.adDisable = false;
        AdConfig.setSplashCodeId(id);
        AdConfig.setVideoCodeId(id);
        AdConfig.setDialogCodeId(id);
        AdConfig.setBannerCodeId(id);
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        AdConfig.rewardAmount = 3;
        AdConfig.dialogAdAmount = 3;
    }

    /** Robolectric grants all-files access by default. */
    static void denyStorageManager() {
        Context app = RuntimeEnvironment.getApplication();
        // With MODE_ERRORED there is no fallback to the permission grant as with MODE_DEFAULT, so
        // Environment.isExternalStorageManager() answers false for this uid and package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the returned activity
        // already has its views and listeners.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    static Intent next(Activity activity) {
        // Idling first runs posted work that may call startActivity; getNextStartedActivity takes
        // the intent off the shadow's queue, so each is read once, and null means nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        // An intent with no explicit component, or a null from next, ends in a
        // NullPointerException.
        return intent.getComponent().getClassName();
    }

    static void click(Activity activity, int id) {
        // An id not in the layout gives null and a NullPointerException; the idle afterwards runs
        // work the click posted before the test checks.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(RecyclerView list, int position) {
        // A forced 1000 x 2000 px measure and layout creates the view holders; without it, or for
        // a row past what fits, findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 200 x 100 picture: its left half, its right half. */
    static String picture(int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        Paint paint = new Paint();
        paint.setColor(right);
        // The rectangle covers x 100 to 200, so picture(Color.RED, Color.BLUE) has a red pixel at
        // (50, 50) and a blue one at (150, 50).
        new Canvas(bitmap).drawRect(100, 0, 200, 100, paint);
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoded pixels keep the exact colours passed in; the quality
            // value is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    static void pictures(String... paths) {
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                // Each path becomes one row in the order given, so the query must project exactly
                // one column or addRow throws IllegalArgumentException.
                MatrixCursor cursor = new MatrixCursor(projection);
                for (String path : paths) {
                    cursor.addRow(new Object[]{path});
                }
                return cursor;
            }

            public boolean onCreate() { return true; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    static Bitmap saved() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zhizuo").listFiles();
        // Sorting by name makes the last entry the newest only if names sort by time; an empty
        // folder throws ArrayIndexOutOfBoundsException, a missing one NullPointerException.
        Arrays.sort(files);
        return BitmapFactory.decodeFile(files[files.length - 1].getPath());
    }
}
