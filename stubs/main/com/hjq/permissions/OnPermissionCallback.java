package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, which no registry
 * serves): the answer to a request.
 */
public interface OnPermissionCallback {

    /**
     * @param all true when every permission asked for is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param never true when a permission is denied for good (Android will not ask again), so only
     *              the app's settings page can grant it
     */
    void onDenied(List<String> permissions, boolean never);
}
