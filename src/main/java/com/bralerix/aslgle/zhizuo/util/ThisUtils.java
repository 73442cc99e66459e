/*
 * Process-wide static slot through which one activity hands a bitmap to another.
 */
package com.bralerix.aslgle.zhizuo.util;

import android.graphics.Bitmap;

public class ThisUtils {
    /**
     * The photo CameraActivity took, shown by PhotoActivity.
     */
    public static Bitmap currentPhoto;
}
