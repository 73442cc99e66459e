/*
 * Wraps XXPermissions so callers get a single callback once every requested permission is granted;
 * denials or partial grants call nothing.
 */
package com.bralerix.aslgle.zhizuo.util;

import android.app.Activity;

import com.hjq.permissions.XXPermissions;

public class MyPermissionsUtils {

    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * havePermission runs once all the permissions are granted.
     */
    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request((granted, all) -> {
            // The second callback argument is true only when all of them were granted.
            if (all) {
                listener.havePermission();
            }
        });
    }
}
