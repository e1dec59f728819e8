/*
 * Builds a lookup from folder path to a badge hint (label text and drawable) for well-known
 * storage folders. Most keys are the external storage root joined with a folder name, and the
 * others are fixed paths under /storage/emulated/0. Each bean repeats its key as its path, except
 * the MicroMsg entry. A later put with an equal key would replace the earlier value.
 */
package codec.bytes.text

import android.content.Context
import android.os.Build
import androidx.collection.ArrayMap
import com.zp.z_file.R
import com.zp.z_file.content.ZFileFolderBadgeHintBean

object FolderBadgeHints {
    fun buildBadgeHints(context: Context): ArrayMap<String, ZFileFolderBadgeHintBean> {
        val arrayMap = ArrayMap<String, ZFileFolderBadgeHintBean>()

        // The root is joined to the folder name with no separator, so it must already end with one
        // for a path like ".../Android" to form.
        val androidFile = FileOperatorFactory.getExternalStorageRoot() + "Android"
        val camera_dcimFile = FileOperatorFactory.getExternalStorageRoot() + "DCIM"
        val camera_dcimCameraFile = camera_dcimFile + "/Camera"
        val download = FileOperatorFactory.getExternalStorageRoot() + "Download"
        val music = FileOperatorFactory.getExternalStorageRoot() + "Music"
        val photo = FileOperatorFactory.getExternalStorageRoot() + "Pictures"
        val movies = FileOperatorFactory.getExternalStorageRoot() + "Movies"
        val tencent = FileOperatorFactory.getExternalStorageRoot() + "tencent"
        androidFile.let { arrayMap.put(it, ZFileFolderBadgeHintBean(it, "", R.drawable.zfile_android)) }

        "/storage/emulated/0/Android/data".let {
            arrayMap.put(
                it, ZFileFolderBadgeHintBean(
                    it, if (Build.VERSION.SDK_INT >= 30) "" else "Application Package Data",
                    R.drawable.zfile_sys
                )
            )
        }
        "/storage/emulated/0/Android/obb".let { arrayMap.put(it, ZFileFolderBadgeHintBean(it, if(Build.VERSION.SDK_INT>= 30)"" else "", R.drawable.zfile_obb)) }
        camera_dcimFile.let { arrayMap.put(it, ZFileFolderBadgeHintBean(it, "", R.drawable.zfile_camera)) }
        camera_dcimCameraFile.let { arrayMap.put(it, ZFileFolderBadgeHintBean(it, "", R.drawable.zfile_camera)) }
        download.let { arrayMap.put(it, ZFileFolderBadgeHintBean(it, "", R.drawable.zfile_download)) }
        music.let { arrayMap.put(it, ZFileFolderBadgeHintBean(it, "", R.drawable.zfile_music)) }
        photo.let { arrayMap.put(it, ZFileFolderBadgeHintBean(it, "", R.drawable.zfile_photo)) }
        movies.let { arrayMap.put(it, ZFileFolderBadgeHintBean(it, "", R.drawable.zfile_movie)) }
        tencent.let {
            arrayMap.put(
                it,
                ZFileFolderBadgeHintBean(it, "", R.drawable.zfile_tencent)
            )
        }
        // Keys drop the trailing slash
        "/storage/emulated/0/tencent/QQ_Images/"
            .substring(0, 37).let {
                arrayMap.put(
                    it,
                    ZFileFolderBadgeHintBean(it, "", R.drawable.zfile_qq)
                )
            }
        "/storage/emulated/0/Pictures/QQ/"
            .substring(0, 31).let {
            arrayMap.put(
                it,
                ZFileFolderBadgeHintBean(it, "", R.drawable.zfile_qq)
            )
        }
        "/storage/emulated/0/tencent/MicroMsg/"
            .substring(0, 36).let {
                arrayMap.put(
                    it,
                    ZFileFolderBadgeHintBean("/storage/emulated/0/tencent/MicroMsg/", "", R.drawable.zfile_wechat)
                )
            }
        "/storage/emulated/0/tencent/MicroMsg/WeiXin/"
            .substring(0, 43).let {
                arrayMap.put(
                    it,
                    ZFileFolderBadgeHintBean(it, "", R.drawable.zfile_wechat)
                )
            }
        "/storage/emulated/0/tencent/MicroMsg/Download/"
            .substring(0, 45).let {
                arrayMap.put(
                    it,
                    ZFileFolderBadgeHintBean(it, "", R.drawable.zfile_wechat)
                )
            }
        // A new map is built on every call and nothing is cached, so each caller gets its own
        // copy.
        return arrayMap
    }
}
