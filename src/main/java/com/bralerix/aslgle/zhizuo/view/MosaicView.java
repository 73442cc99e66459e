/*
 * Keeps finger strokes as paths in picture coordinates, so one list draws both on screen, through
 * a fit-and-centre matrix, and into a full-size copy. The mosaic look comes from a shader over a
 * pixelated copy of the picture, painted only along the strokes with a wide round pen; graffiti
 * mode swaps the shader for plain red. Touch handling and drawing both rebuild the matrix from the
 * current view size before use.
 */
package com.bralerix.aslgle.zhizuo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture; where the finger moves it paints mosaic blocks, or red strokes in graffiti mode.
 */
public class MosaicView extends View {
    /**
     * Oldest first; each ACTION_DOWN appends one and undo drops the last.
     */
    private final List<Path> strokes = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private Bitmap source;
    private BitmapShader mosaic;
    private boolean graffiti;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setGraffiti(boolean graffiti) {
        this.graffiti = graffiti;
        invalidate();
    }

    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        strokes.clear();
        // Block edge in pixels, at least 8: a 200-wide picture gives 200 / 40 = 5, raised to 8, so
        // a 25-wide small copy and a 24-pixel pen; 2000 wide gives 50.
        int block = Math.max(8, bitmap.getWidth() / 40);
        // one pixel a block, blown up again without smoothing
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / block), Math.max(1, bitmap.getHeight() / block), false);
        mosaic = new BitmapShader(Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setStrokeWidth(block * 3);
        invalidate();
    }

    /**
     * The picture with the strokes applied, at its own size.
     */
    public Bitmap getImageBitmap() {
        // Draws without the view matrix, so the strokes land at picture size whatever the view's
        // size; needs setImageBitmap to have run first.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        drawPicture(new Canvas(result));
        return result;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    public void clear() {
        strokes.clear();
        invalidate();
    }

    private void drawPicture(Canvas canvas) {
        canvas.drawBitmap(source, 0, 0, null);
        // Mode is read at draw time, so switching graffiti recolours every existing stroke; with a
        // shader set only the colour's alpha counts, and black keeps the mosaic opaque.
        paint.setColor(graffiti ? Color.RED : Color.BLACK);
        paint.setShader(graffiti ? null : mosaic);
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
    }

    /**
     * Fits the picture into the view, centred; inverse maps touches back onto the picture.
     */
    private void updateMatrix() {
        float scale = Math.min((float) getWidth() / source.getWidth(), (float) getHeight() / source.getHeight());
        matrix.setScale(scale, scale);
        // View 1000 × 1000 and picture 200 × 100 give scale min(5, 10) = 5 and offsets 0 and 250,
        // so a touch at (500, 250) maps back to (100, 0).
        matrix.postTranslate((getWidth() - source.getWidth() * scale) / 2, (getHeight() - source.getHeight() * scale) / 2);
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (source == null) {
            return;
        }
        updateMatrix();
        canvas.save();
        canvas.concat(matrix);
        drawPicture(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) {
            return false;
        }
        // Recomputed here too so touches map correctly even before the first draw or after a
        // resize.
        updateMatrix();
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Path stroke = new Path();
            stroke.moveTo(point[0], point[1]);
            strokes.add(stroke);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !strokes.isEmpty()) {
            strokes.get(strokes.size() - 1).lineTo(point[0], point[1]);
        }
        invalidate();
        // Returning true claims the gesture so the following moves arrive here.
        return true;
    }
}
