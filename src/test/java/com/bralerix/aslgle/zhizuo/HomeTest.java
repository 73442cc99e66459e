package com.bralerix.aslgle.zhizuo;

import static com.bralerix.aslgle.zhizuo.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.aslgle.zhizuo.activity.MosaicActivity;
import com.bralerix.aslgle.zhizuo.activity.PickerMediaActivity;
import com.bralerix.aslgle.zhizuo.entity.MediaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J3 (home tab) and J4 (picker). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private String red;
    private String blue;

    @Before
    public void setUp() throws Exception {
        reset(null);
        red = picture(0xFFFF0000, 0xFFFF0000);
        blue = picture(0xFF0000FF, 0xFF0000FF);
        pictures(red, blue);
    }

    @Test
    public void picturesShowAndAToolOpensWithThePickedPath() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView pictures = main.findViewById(R.id.rcfView);
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        click(pictures, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click((RecyclerView) main.findViewById(R.id.list), 2);
        PickerMediaActivity picker = start(PickerMediaActivity.class, next(main));
        waitFor(() -> picker.<RecyclerView>findViewById(R.id.rv_picker).getAdapter().getItemCount() == 2);
        click((RecyclerView) picker.findViewById(R.id.rv_picker), 1);
        Intent mosaic = next(main);
        assertEquals(MosaicActivity.class.getName(), mosaic.getComponent().getClassName());
        assertEquals(blue, mosaic.getStringExtra("paths"));
    }

    @Test
    public void withoutTheGrantTheEmptyViewShows() throws Exception {
        denyStorageManager();
        MainActivity main = start(MainActivity.class, null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rcfView).getVisibility());
    }

    @Test
    public void pickerHandsOnUpToMaxInPickingOrder() throws Exception {
        pictures(red, blue, red);
        List<MediaModel> got = new ArrayList<>();
        Activity host = start(Activity.class, null);
        PickerMediaActivity.show(host, 1, 2, got::addAll);
        PickerMediaActivity picker = start(PickerMediaActivity.class, next(host));
        RecyclerView list = picker.findViewById(R.id.rv_picker);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        click(picker, R.id.top_bar_right_text);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        click(list, 1);
        click(list, 0);
        click(list, 2);
        assertEquals("最多选择2张", ShadowToast.getTextOfLatestToast());
        click(picker, R.id.top_bar_right_text);
        assertEquals(blue, got.get(0).getPath());
        assertEquals(red, got.get(1).getPath());
        assertEquals(2, got.size());
        assertTrue(picker.isFinishing());
    }
}
