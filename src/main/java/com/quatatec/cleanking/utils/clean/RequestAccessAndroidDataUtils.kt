/*
 * Manages storage access for an activity in two stages: first two runtime permissions, then, on
 * API 30 and later, a persisted tree URI grant whose string must equal ANDROID_DATA_PATH.
 * requestPermission stores the caller's callback in one shared field and either answers at once or
 * starts a request. The host activity must forward onRequestPermissionsResult and onActivityResult
 * here so that the stored callback finally receives the outcome. Because this is a singleton with
 * one callback field, a second requestPermission call replaces the first caller's callback.
 * goManagerFileAccess is a separate route to an all-files-access settings screen.
 */
package com.quatatec.cleanking.utils.clean

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import codec.bytes.text.StringDecoder
object RequestAccessAndroidDataUtils {

    private val ANDROID_DATA_PATH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val permissionList = arrayOf<String>()
    /**
     * 250 is matched in onRequestPermissionsResult and 251 in onActivityResult; 20230302 is only
     * used to start activities and has no branch of its own in onActivityResult.
     */
    private const val REQUEST_CODE_STORAGE_MANAGER = 250
    private const val REQUEST_CODE_DOCUMENT_TREE = 251
    private const val REQUEST_CODE_MANAGER_FILE_ACCESS_TREE = 20230302
    /**
     * Stays null until requestPermission runs; every call site uses ?.invoke, so results that
     * arrive before then are dropped without a callback.
     */
    private var isPermissions : ((isPermission : Boolean) -> Unit)? = null
    /**
     * Below API 30 this returns true without looking at grants. Otherwise it needs an exact string
     * match between a persisted URI and ANDROID_DATA_PATH, so a grant on another folder or a
     * differently encoded URI does not count.
     */
    private fun isGrantAndroidData(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return true
        }
        // log text is decoded but not written out
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JSON.toJSONString(activity.contentResolver.persistedUriPermissions)
        for (persistedUriPermission in activity.contentResolver.persistedUriPermissions) {
            val path = persistedUriPermission.uri.toString()
            if (path == ANDROID_DATA_PATH) {
                return true
            }
        }

        return false
    }

    /**
     * The picker's result arrives in onActivityResult under REQUEST_CODE_DOCUMENT_TREE; an
     * activity that is finishing gets no picker and no callback.
     */
    private fun requestAccessAndroidData(activity: Activity) {
        if (activity.isFinishing) {
            return
        }
        // log text is decoded but not written out
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val documentFile = DocumentFile.fromTreeUri(activity, Uri.parse(ANDROID_DATA_PATH))
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
        // The initial-location extra is only set on API 26 and later, and only there is
        // documentFile dereferenced, where the !! throws if fromTreeUri returned null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), documentFile!!.uri)
        }
        activity.startActivityForResult(intent, REQUEST_CODE_DOCUMENT_TREE)
    }

    /**
     * Does nothing below API 30 or when all-files access is already held. The first intent targets
     * this app's package; if no activity handles it, a second intent with no data is started under
     * the same request code, and that call has no catch of its own.
     */
    fun goManagerFileAccess(activity: Activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                intent.data = Uri.parse(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppUtils.getAppPackageName())
                try {
                    activity.startActivityForResult(intent, REQUEST_CODE_MANAGER_FILE_ACCESS_TREE)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    activity.startActivityForResult(
                        Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                        REQUEST_CODE_MANAGER_FILE_ACCESS_TREE
                    )
                }
            } else {
                // log text is decoded but not written out
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Only REQUEST_CODE_DOCUMENT_TREE with RESULT_OK and non-null data reaches the grant branch.
     * Any other code, including goManagerFileAccess's, ends with callback(false).
     */
    fun onActivityResult(activity: Activity ,requestCode: Int, resultCode: Int, data: Intent?){
        //存储权限结果返回
        if (requestCode == REQUEST_CODE_DOCUMENT_TREE &&data != null && resultCode == Activity.RESULT_OK) {
            // Read and write are a subset of the flags requested when the picker was launched,
            // which takePersistableUriPermission requires.
            val takeFlags = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                    or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            // data.data!! throws if the result intent carries no URI.
            activity.contentResolver.takePersistableUriPermission(data.data!!, takeFlags)
            // log text is decoded but not written out
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isGrantAndroidData(activity)
            // The callback gets a fresh check, not true, so a folder other than ANDROID_DATA_PATH
            // that the user picks still yields false.
            isPermissions?.invoke(isGrantAndroidData(activity))
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            isPermissions?.invoke(false)
        }
    }

    /**
     * The permissions and grantResults arrays are ignored; both permissions are checked again with
     * checkSelfPermission.
     */
    fun onRequestPermissionsResult(activity: Activity ,requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        //动态权限限请求后的结果返回
        if (requestCode != REQUEST_CODE_STORAGE_MANAGER) {
            return
        }
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED) {
            // log text is decoded but not written out
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (isGrantAndroidData(activity)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    isPermissions?.invoke(true)
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Here the answer is deferred: the callback fires later from onActivityResult.
                    requestAccessAndroidData(activity)
                }
            } else {
                isPermissions?.invoke(true)
            }
        } else {
            // A denial shows a toast and answers false; no new request is made from here.
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            isPermissions?.invoke(false)

        }
    }

    /**
     * Follows the same decision path as onRequestPermissionsResult, but missing permissions
     * trigger a request instead of a false answer. When access is already held, the callback runs
     * synchronously before this method returns.
     */
    fun requestPermission(activity: Activity ,callback:((isPermission : Boolean) -> Unit)){
       isPermissions = callback
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED) {
            // log text is decoded but not written out
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isGrantAndroidData(activity)
                if (isGrantAndroidData(activity)) {
                    isPermissions?.invoke(true)
                } else {
                    requestAccessAndroidData(activity)
                }
            }else {
                isPermissions?.invoke(true)
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //续添加读写file权限
            ActivityCompat.requestPermissions( activity, permissionList, REQUEST_CODE_STORAGE_MANAGER)
        }

    }

}
