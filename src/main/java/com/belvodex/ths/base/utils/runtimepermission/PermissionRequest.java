/*
 * Pairs a permission callback with the permissions it waits for; isValid accepts it only with a
 * callback and at least one permission.
 */
package com.belvodex.ths.base.utils.runtimepermission;

public class PermissionRequest {
    public PermissionManager.Callback callback;
    public String[] permissions;

    PermissionRequest(PermissionManager.Callback callback, String[] permissions){
        this.callback   = callback;
        this.permissions = permissions;
    }


    public boolean isValid() {
        return callback != null && permissions != null && permissions.length > 0;
    }
}
