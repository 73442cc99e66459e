/*
 * Robolectric tests driving the home screen, camera capture, photo screen and ad counters through
 * real activity starts and clicks, checking where each action leads by the next started intent.
 * Helpers such as start, click, next, screen, saved and picture come from the static TestSupport
 * import.
 */
package com.bralerix.aslgle.zhizuo;

import static com.bralerix.aslgle.zhizuo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.aslgle.zhizuo.activity.*;
import com.bralerix.aslgle.zhizuo.ad.AdConfig;
import com.bralerix.aslgle.zhizuo.util.ThisUtils;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

/** Backup home, camera, photo and ads. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    @Before
    public void setUp() throws Exception {
        reset(null);
    }

    @Test
    public void iconsOpenTheirScreensOnceStorageIsGranted() throws Exception {
        // One picture in the store and only read access granted, so the first tap on iv_mine must
        // stop at a toast and a permission request and open no screen.
        pictures(picture(Color.RED, Color.RED));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainBackupActivity home = start(MainBackupActivity.class, null);
        click(home, R.id.iv_mine);
        assertEquals("无法访问本地存储!", ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(home).getAction());
        assertNull(next(home));

        // With write access added the same tap goes through, as do the camera and mosaic icons.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(home, R.id.iv_mine);
        assertEquals(MineActivity.class.getName(), screen(next(home)));
        click(home, R.id.iv_camera);
        assertEquals(CameraActivity.class.getName(), screen(next(home)));
        click(home, R.id.iv_mosaic);
        RecyclerView list = start(PickerMediaActivity.class, next(home)).findViewById(R.id.rv_picker);
        // The list fills after a wait, hence waitFor before clicking its only entry.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(list, 0);
        // Picking on the mosaic route hands on type 4 in the next intent.
        assertEquals(4, next(home).getIntExtra("type", 0));
    }

    @Test
    public void cameraResultReachesThePhotoScreen() throws Exception {
        CameraActivity camera = start(CameraActivity.class, null);
        Intent capture = next(camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Plays the camera's part by writing a test picture to the EXTRA_OUTPUT Uri before
        // delivering RESULT_OK.
        try (OutputStream out = camera.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(Paths.get(picture(Color.RED, Color.BLUE)), out);
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        // The result lands in ThisUtils.currentPhoto, 200 pixels wide, and PhotoActivity opens
        // next.
        assertEquals(200, ThisUtils.currentPhoto.getWidth());
        assertEquals(PhotoActivity.class.getName(), screen(next(camera)));

        CameraActivity cancelled = start(CameraActivity.class, null);
        // A cancelled capture finishes the screen and starts nothing.
        shadowOf(cancelled).receiveResult(next(cancelled), Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertNull(next(cancelled));
    }

    @Test
    public void photoSavesSharesAndClosesWithoutOne() throws Exception {
        // With no photo in the shared slot PhotoActivity closes at once.
        ThisUtils.currentPhoto = null;
        assertTrue(start(PhotoActivity.class, null).isFinishing());
        ThisUtils.currentPhoto = BitmapFactory.decodeFile(picture(Color.RED, Color.BLUE));
        PhotoActivity photo = start(PhotoActivity.class, null);
        click(photo, R.id.qtv_save);
        assertEquals(200, saved().getWidth());
        assertTrue(photo.isFinishing());
        photo = start(PhotoActivity.class, null);
        click(photo, R.id.qtv_share);
        // The chooser carries the send intent in EXTRA_INTENT; its stream must be a content Uri,
        // as FileProvider gives, not a plain file path.
        Intent share = next(photo).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Once storage management is refused, saving leaves the screen open.
        denyStorageManager();
        photo = start(PhotoActivity.class, null);
        click(photo, R.id.qtv_save);
        assertFalse(photo.isFinishing());
    }

    @Test
    public void adsRunThroughTheSdkUpToTheirCounts() throws Exception {
        // Ad run with rewardAmount 2: the home banner gets one view and the template screen shows
        // a dialog.
        reset("901");
        AdConfig.rewardAmount = 2;
        MainBackupActivity home = start(MainBackupActivity.class, null);
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.banner_view)).getChildCount());
        start(SplicingTemplateActivity.class, null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        MainActivity main = start(MainActivity.class, null);
        // Both taps on item 1 open the template screen while showVideoCount reads 2 each time, so
        // the count does not go past rewardAmount.
        for (int video = 2; video <= 3; video++) {
            click((RecyclerView) main.findViewById(R.id.list), 1);
            assertEquals(SplicingTemplateActivity.class.getName(), screen(next(main)));
            assertEquals(2, AdConfig.showVideoCount);
        }

        reset("901");
        // With adDisable set the banner stays empty and the video count stays 0.
        AdConfig.adDisable = true;
        home = start(MainBackupActivity.class, null);
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.banner_view)).getChildCount());
        click((RecyclerView) start(MainActivity.class, null).findViewById(R.id.list), 1);
        assertEquals(0, AdConfig.showVideoCount);
    }
}
