/*
 * Checks runtime permissions, requests the missing ones through a fragment, shows an explanation
 * popup while the system prompt is up, and handles the result. checkPermission stores the request
 * code, permission list, messages and weak activity and fragment references in the singleton.
 * onRequestPermissionsResult must receive the same code and reads that state back. A stored flag
 * for each permission list, keyed by the list's string form, records that the system would show no
 * rationale. On denial it chooses between the settings tip dialog and a toast.
 */
package com.health.pioneer.permission.helper

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.health.pioneer.permission.dialog.OpenPermissionTipDialog
import com.health.pioneer.permission.dialog.PermissionExplainPopupDialog
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import codec.bytes.text.PreferenceStore2
import kotlin.random.Random

object PermissionHelper {

    /**
     * Stays 0 until a request is made; checkPermission returns 0 to mean everything was already
     * granted.
     */
    private var requestCode = 0
    private var activityRef: WeakReference<Activity>? = null
    private var fragmentRef: WeakReference<Fragment>? = null
    private var permissionList: List<String> = emptyList()
    private var rejectPermissionState: String = ""
    private var neverAskAgain = false
    private var dialogPermissionHint: String = ""
    private var job: Job? = null

    fun hasAllPermissions(context: Context, list: List<String>): Boolean {
        return list.all { permission ->
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }


    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray, goNextWithPermission: () -> Unit
    ) {
        if (requestCode == this.requestCode) {
            // The key matches the one checkPermission reads. For example,
            // listOf("android.permission.CAMERA") gives "neverAsk_[android.permission.CAMERA]".
            val isNeverShow = PreferenceStore2.getBoolean("neverAsk_$permissionList", false)
            if (isNeverShow) neverAskAgain = true
            val activity = activityRef?.get()?:return
            // Only the first permission in the list is checked for a rationale.
            val dontShowAgain = ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                permissionList[0]
            )

            // The next checkPermission and the next result for this list read the flag saved here.
            PreferenceStore2.putBoolean("neverAsk_$permissionList", !dontShowAgain)

            // Every result must be granted. An empty array falls through to the denial
            // branches.
            PermissionExplainPopupDialog.dismiss()
            // 接收权限回调
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                goNextWithPermission()
            } else if (isNeverShow && !dontShowAgain) {
                // If the fragment reference has been cleared, handling ends without showing
                // anything.
                val fragment = fragmentRef?.get()?:return
                OpenPermissionTipDialog.showDialog(
                    dialogPermissionHint,
                    fragment.childFragmentManager
                )
            } else {
                Toast.makeText(activity, rejectPermissionState, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun checkPermission(
        activity: Activity,
        fragment: Fragment,
        permissions: List<String>,
        permissionName: String,
        permissionState: String,
        rejectPermissionState: String,
        dialogPermissionHint: String,
        goNextWithPermission: () -> Unit
    ): Int {
        val hasPermission = hasAllPermissions(activity, permissions)
        if (hasPermission) {
            goNextWithPermission()
            return 0
        } else {
            // The range is 1000 to 4999 and never 0, so the return value tells a fresh request
            // apart from the already-granted case.
            requestCode = Random.nextInt(1000, 5000)
            this.permissionList = permissions
            this.rejectPermissionState = rejectPermissionState
            this.activityRef = WeakReference(activity)
            this.fragmentRef = WeakReference(fragment)
            this.dialogPermissionHint = dialogPermissionHint
            val isNeverShow = PreferenceStore2.getBoolean("neverAsk_$permissions", false)
            // Reset here so that a result arriving during the delay below can set it and stop the
            // popup.
            neverAskAgain = false
            if (isNeverShow) {
                fragment.requestPermissions(
                    permissions.toTypedArray(),
                    requestCode
                )
                // Cancels any earlier delayed popup so at most one is pending.
                if (job?.isCompleted==false || job?.isCancelled==false) job?.cancel()
                job = CoroutineScope(Dispatchers.Main).launch {
                    // With the stored flag set, the popup waits 300 ms. It is skipped if a result
                    // that also read the flag arrived first.
                    delay(300)
                    if (!neverAskAgain) {
                        PermissionExplainPopupDialog.showPopup(activity, permissionName, permissionState, 0)
                    }
                }
            } else {
                fragment.requestPermissions(permissions.toTypedArray(), requestCode)
                PermissionExplainPopupDialog.showPopup(activity, permissionName, permissionState, 0)
            }
        }
        return requestCode
    }


}
