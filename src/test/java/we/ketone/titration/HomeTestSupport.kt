package we.ketone.titration

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import we.ketone.titration.activity.HomeActivity

val app: Context get() = RuntimeEnvironment.getApplication()

/** A file of [size] bytes in the device's shared storage. */
fun storageFile(path: String, size: Int): File =
    File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(size))
    }

/** Grants the storage permissions, and all-files access unless [allFiles] is false. */
fun grantStorage(allFiles: Boolean = true, readWrite: Boolean = true) {
    if (readWrite) {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    val uid = app.applicationInfo.uid
    // Environment.isExternalStorageManager() asks about the first external storage volume.
    ShadowEnvironment.addExternalDir("external")
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.packageName,
        if (allFiles) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
    )
}

fun startHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

/** Lays a list out on a phone-sized screen, so its rows exist. */
fun RecyclerView.laidOut() = apply {
    measure(0, 0)
    layout(0, 0, 1080, 1920)
}

inline fun <reified T : Fragment> HomeActivity.tab(): T =
    supportFragmentManager.findFragmentByTag(T::class.java.name) as T
