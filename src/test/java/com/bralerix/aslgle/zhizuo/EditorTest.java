/*
 * Robolectric tests for the picture editor, mosaic, graffiti and collage screens, each judged by
 * pixels of the saved bitmap rather than by view state.
 */
package com.bralerix.aslgle.zhizuo;

import static com.bralerix.aslgle.zhizuo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.aslgle.zhizuo.activity.*;
import com.bralerix.aslgle.zhizuo.view.MosaicView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editor, mosaic, drawing and collage. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private static final int RED = Color.RED;
    private static final int BLUE = Color.BLUE;

    @Before
    public void setUp() throws Exception {
        reset(null);
    }

    /**
     * Drags across the full width along the vertical middle: one DOWN at x 0 and one MOVE at the
     * right edge make one straight stroke.
     */
    private static void stroke(View view) {
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, view.getWidth(), y, 0));
    }

    @Test
    public void editorFilterAndCropChangeTheSavedPicture() throws Exception {
        PictureEditorActivity editor = start(PictureEditorActivity.class, new Intent().putExtra("path", picture(RED, BLUE)));
        ViewGroup tools = editor.findViewById(R.id.ll_tools);
        for (int i = 0; i < tools.getChildCount(); i++) {
            String name = ((TextView) tools.getChildAt(i)).getText().toString();
            // Applies the grey filter and the 1:1 crop by clicking the tools with those labels.
            if (name.equals("黑白") || name.equals("1:1")) {
                tools.getChildAt(i).performClick();
            }
        }
        // Asking for text with nothing typed only raises a toast.
        click(editor, R.id.btn_text);
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        click(editor, R.id.top_bar_right_text);
        Bitmap saved = saved();
        // The 1:1 crop leaves 100 × 100.
        assertEquals(100, saved.getWidth());
        assertEquals(100, saved.getHeight());
        int grey = saved.getPixel(10, 50);
        // Red and blue channels within 8 of each other, with red under 200, show the pixel was
        // desaturated.
        assertTrue(Math.abs(Color.red(grey) - Color.blue(grey)) < 8 && Color.red(grey) < 200);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void mosaicStrokeMakesBlocksAndUndoTakesItBack() throws Exception {
        MosaicActivity mosaic = start(MosaicActivity.class, new Intent().putExtra("paths", picture(RED, BLUE)));
        MosaicView view = mosaic.findViewById(R.id.mv_picture_edit);
        stroke(view);
        Bitmap done = view.getImageBitmap();
        // The saved copy is 200 wide, so blocks are 8 pixels (200 / 40 = 5, raised to 8); columns
        // 96 and 103 share block 12 and so take one colour under the stroke.
        assertEquals(done.getPixel(96, 50), done.getPixel(103, 50));
        // Row 0 lies beyond the 24-pixel pen along the middle and keeps its original blue.
        assertEquals(BLUE, done.getPixel(103, 0));
        view.undo();
        // After undo the stroke is gone and the pixel is plain blue again.
        assertEquals(BLUE, view.getImageBitmap().getPixel(103, 50));
        click(mosaic, R.id.top_bar_right_text);
        assertEquals(Activity.RESULT_OK, shadowOf(mosaic).getResultCode());
        assertEquals(200, saved().getWidth());
    }

    @Test
    public void graffitiStrokeIsSaved() throws Exception {
        Intent intent = new Intent().putExtra("camera_path", picture(BLUE, BLUE)).putExtra("type", 3);
        DrawBaseActivity2 draw = start(DrawBaseActivity2.class, intent);
        stroke(draw.findViewById(R.id.mv_picture_edit));
        click(draw, R.id.top_bar_right_text);
        Bitmap saved = saved();
        // Graffiti strokes are red: pixels on the stroke are strongly red, the untouched top row
        // is not.
        assertTrue(Color.red(saved.getPixel(97, 50)) > 200);
        assertTrue(Color.red(saved.getPixel(97, 0)) < 50);
    }

    @Test
    public void collageDrawsEachPictureInItsArea() throws Exception {
        pictures(picture(RED, RED), picture(BLUE, BLUE));
        SplicingTemplateActivity templates = start(SplicingTemplateActivity.class, null);
        click((RecyclerView) templates.findViewById(R.id.recycler_splicing_template), 0);
        PickerMediaActivity picker = start(PickerMediaActivity.class, next(templates));
        RecyclerView list = picker.findViewById(R.id.rv_picker);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(list, 0);
        click(list, 1);
        click(picker, R.id.top_bar_right_text);
        click(start(SplicingTemplateNextActivity.class, next(templates)), R.id.top_bar_right_text);
        Bitmap saved = saved();
        // The first pick fills the left area and the second the right, checked on row 540.
        assertTrue(Color.red(saved.getPixel(100, 540)) > 200);
        assertTrue(Color.blue(saved.getPixel(980, 540)) > 200);
    }
}
