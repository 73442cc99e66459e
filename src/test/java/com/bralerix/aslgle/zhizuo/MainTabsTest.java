/*
 * Robolectric tests for MainActivity's picture list and tool list, the multi-picture picker, the
 * sticker, settings and mine screens, feedback and the rules pages. setUp stores one all-red and
 * one all-blue picture for every test.
 */
package com.bralerix.aslgle.zhizuo;

import static com.bralerix.aslgle.zhizuo.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.aslgle.zhizuo.activity.*;
import com.bralerix.aslgle.zhizuo.entity.MediaModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

/** Home tab, picker, stickers, settings and mine, feedback, rules. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private String red;
    private String blue;

    @Before
    public void setUp() throws Exception {
        reset(null);
        // ARGB 0xFFFF0000 and 0xFF0000FF are opaque red and blue, used as both colours of each
        // picture.
        red = picture(0xFFFF0000, 0xFFFF0000);
        blue = picture(0xFF0000FF, 0xFF0000FF);
        pictures(red, blue);
    }

    @Test
    public void picturesShowAndAToolOpensWithThePickedPath() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        RecyclerView pictures = main.findViewById(R.id.rcfView);
        // The recent-picture list fills after a wait; tapping an entry opens a dialog.
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        click(pictures, 1);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Tool entry 2 routes through the picker to MosaicActivity, passing the picked path as
        // paths.
        click((RecyclerView) main.findViewById(R.id.list), 2);
        PickerMediaActivity picker = start(PickerMediaActivity.class, next(main));
        RecyclerView list = picker.findViewById(R.id.rv_picker);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(list, 1);
        Intent mosaic = next(main);
        assertEquals(MosaicActivity.class.getName(), screen(mosaic));
        // Entry 1 of the picker is the blue picture here.
        assertEquals(blue, mosaic.getStringExtra("paths"));
    }

    @Test
    public void withoutTheGrantTheEmptyViewShows() {
        // Without storage management the list is hidden and the empty view shown instead.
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
        // The host gets the picks through the callback; 2 is the upper limit, as the toast below
        // shows.
        PickerMediaActivity.show(host, 1, 2, got::addAll);
        PickerMediaActivity picker = start(PickerMediaActivity.class, next(host));
        RecyclerView list = picker.findViewById(R.id.rv_picker);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Confirming with nothing picked warns and keeps the picker open.
        click(picker, R.id.top_bar_right_text);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        click(list, 1);
        click(list, 0);
        // A third pick over the limit of 2 is refused with a toast and not added.
        click(list, 2);
        assertEquals("最多选择2张", ShadowToast.getTextOfLatestToast());
        click(picker, R.id.top_bar_right_text);
        assertEquals(2, got.size());
        // Results come in picking order, not list order: entry 1 (blue) before entry 0 (red).
        assertEquals(blue, got.get(0).getPath());
        assertEquals(red, got.get(1).getPath());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void stickerOpensAndSaves() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tab_emoji);
        click((RecyclerView) main.findViewById(R.id.downList), 1);
        Intent sticker = next(main);
        // The sticker is passed as a drawable resource id under path, not as a file path.
        assertEquals(R.mipmap.ic_2, sticker.getIntExtra("path", 0));
        click(start(PciDownActivity.class, sticker), R.id.top_bar_right_text);
        assertNotNull(saved());
    }

    @Test
    public void settingsAndMineOpenFeedbackAndRules() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.tab_mine);
        MineActivity mine = start(MineActivity.class, null);
        // The settings tab and MineActivity expose the same three entries: feedback, privacy as
        // rule 0 and policy as rule 1.
        for (Activity screen : new Activity[]{main, mine}) {
            click(screen, R.id.feedback);
            assertEquals(FeedbackActivity.class.getName(), screen(next(screen)));
            click(screen, R.id.layoutPrivacy);
            assertEquals(0, next(screen).getIntExtra("rule", -1));
            click(screen, R.id.policy);
            assertEquals(1, next(screen).getIntExtra("rule", -1));
        }
        click(mine, R.id.back);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyAndSendsText() {
        FeedbackActivity feedback = start(FeedbackActivity.class, null);
        // Empty feedback is refused with a toast and the screen stays.
        click(feedback, R.id.btn_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("好用");
        click(feedback, R.id.btn_submit);
        // The typed text leaves through a chooser whose wrapped intent carries it as EXTRA_TEXT.
        Intent send = next(feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("好用", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void rulesShowTheirOwnText() {
        // rule 0 shows the privacy text and rule 1 the agreement text.
        for (int rule = 0; rule < 2; rule++) {
            PrivacyActivity privacy = start(PrivacyActivity.class, new Intent().putExtra("rule", rule));
            String text = privacy.getString(rule == 0 ? R.string.rule_privacy_text : R.string.rule_agreement_text);
            assertEquals(text, ((TextView) privacy.findViewById(R.id.tv_show)).getText().toString());
        }
    }
}
