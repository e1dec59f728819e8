/*
 * Shows one row per permission of the guide and lets the user fix those not granted. onCreate
 * fetches the guide once, and onResume rebuilds the rows, so states refresh after the user returns
 * from a settings page. A fix button asks for confirmation and has the guide dispatch that
 * permission. It then calls showGuide, which lays a guide window over the screen or opens
 * PhonePremisActivity.
 */
package com.lorvono.permission.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.innobi.cleanpro.R;
import com.lorvono.permission.Integrate.Permission;
import com.lorvono.permission.strategy.ExternalInterface;
import com.lorvono.permission.util.DialogUtil;
import com.lorvono.permission.util.OnClickThrottleListener;
import com.lorvono.permission.widget.GuidePWindowView;
import com.lorvono.permission.widget.StateButton;

import codec.bytes.text.ActivityPermissionLookup;
import codec.bytes.text.ListUtils;
import codec.bytes.text.PermissionDisplay;
import codec.bytes.text.PermissionGuide;

/**
 * 权限修复页：列出当前 ROM 需要的权限及其状态，点击后打开对应设置页并在其上显示引导。
 */
public class WKPermissionAutoFixActivity extends Activity {

    /**
     * Null when no guide is found for this activity; the list then stays empty.
     */
    public PermissionGuide permissionGuide;

    public LinearLayout permissionList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wk_permission_auto_fix);
        permissionList = findViewById(R.id.permission_list);
        permissionGuide = ActivityPermissionLookup.getPermissionGuide(this);
        // With no guide, a dialog is offered: its open callback calls
        // PermissionGuide.openPermissionSettings and then showGuide, and its dismiss does nothing.
        if (permissionGuide == null) {
            DialogUtil.showToastDialog(this, new DialogUtil.DialogCallback() {
                @Override
                public void open() {
                    PermissionGuide.openPermissionSettings(WKPermissionAutoFixActivity.this);
                    showGuide();
                }

                @Override
                public void dismiss() {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built here rather than in onCreate so that coming back from a settings page refreshes
        // each row's granted state.
        showPermissions();
    }

    public void showPermissions() {
        // Clears the old rows first so that repeated resumes do not stack duplicates; this happens
        // even when the guide is null.
        permissionList.removeAllViews();
        if (permissionGuide == null) {
            return;
        }
        // Declared final so that each row's click listeners capture that row's own permission.
        for (final Permission permission : permissionGuide.getPermissionList()) {
            // Permissions that ExternalInterface reports as unsupported get no row.
            if (!ExternalInterface.getInstance(getApplicationContext()).isPermissionSupported(permission)) {
                continue;
            }
            View item = getLayoutInflater().inflate(R.layout.item_wk_permission, permissionList, false);
            ((ImageView) item.findViewById(R.id.iv_permission_icon)).setImageResource(PermissionDisplay.getIconRes(permission));
            ((TextView) item.findViewById(R.id.tv_permission_name)).setText(permission.getName());
            ((TextView) item.findViewById(R.id.tv_permission_desc)).setText(PermissionDisplay.getDescription(permission));
            boolean granted = ListUtils.getLoadingDialog(this, permission);
            StateButton stateButton = item.findViewById(R.id.btn_permission_state);
            stateButton.setText(granted ? R.string.permission_granted : R.string.permission_fix);
            // A granted permission shows its granted text on a disabled button, which StateButton
            // draws in its disabled colour.
            stateButton.setEnabled(!granted);
            stateButton.setOnClickListener(new OnClickThrottleListener() {
                @Override
                public void onThrottleClick(View v) {
                    DialogUtil.showPermissionDialog(WKPermissionAutoFixActivity.this, permission.getName(), new DialogUtil.DialogCallback() {
                        @Override
                        public void open() {
                            // permissionGuide is non-null here, since rows exist only when
                            // showPermissions did not return early.
                            permissionGuide.dispatchPermission(permission);
                            showGuide();
                        }

                        @Override
                        public void dismiss() {
                        }
                    });
                }
            });
            permissionList.addView(item);
        }
    }

    // 能显示悬浮窗时引导以窗口盖在设置页上，否则用透明的引导页
    public void showGuide() {
        // TYPE_APPLICATION_OVERLAY exists only from Android O, so the version is checked before
        // the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Settings.canDrawOverlays(this)) {
            // The window manager and the view both come from the application context, so the
            // overlay is not tied to this activity's window.
            final WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
            final GuidePWindowView guideView = new GuidePWindowView(getApplicationContext());
            guideView.setWindowDismissListener(new GuidePWindowView.WindowDismissListener() {
                @Override
                public void dismiss() {
                    // The view removes its own window when it reports dismissal; until then it
                    // stays on screen.
                    windowManager.removeView(guideView);
                }
            });
            windowManager.addView(guideView, new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.TRANSLUCENT));
        } else {
            startActivity(new Intent(this, PhonePremisActivity.class));
        }
    }
}
