/* Stand-in for XXPermissions (not served): checks the grants with the platform and asks it for missing runtime permissions. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
