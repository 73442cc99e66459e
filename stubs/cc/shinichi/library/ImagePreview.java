/* Stand-in for the image preview library (not served): shows the picture full-screen in a dialog; a tap closes it. */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    /**
     * Ignored here: start shows a bare dialog, where the library opens its preview activity with
     * these buttons.
     */
    public ImagePreview setShowCloseButton(boolean show) {
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public void start() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = new ImageView(context);
        view.setImageBitmap(BitmapFactory.decodeFile(image));
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }
}
