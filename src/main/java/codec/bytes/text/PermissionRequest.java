/*
 * Holds one permission with a required flag, plus either a request code or a rationale flag
 * depending on the constructor used; fields that constructor does not set keep the Java defaults,
 * 0 and false.
 */
package codec.bytes.text;

import com.lorvono.permission.Integrate.Permission;

public class PermissionRequest {
    /**
     * Fields are public, so values may change after construction even though only getters are
     * offered.
     */
    public Permission permission;
    public boolean required;
    public int requestCode;
    public boolean showRationale;

    public PermissionRequest(Permission permission, boolean required) {
        this.permission = permission;
        this.required = required;
    }

    public PermissionRequest(Permission permission, boolean required, int requestCode) {
        this.permission = permission;
        this.required = required;
        this.requestCode = requestCode;
    }

    public PermissionRequest(Permission permission, boolean required, boolean showRationale) {
        this.permission = permission;
        this.required = required;
        this.showRationale = showRationale;
    }

    public Permission getPermission() {
        return permission;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isShowRationale() {
        return showRationale;
    }
}
