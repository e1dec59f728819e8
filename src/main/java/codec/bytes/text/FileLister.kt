package codec.bytes.text

import android.content.Context
import com.zp.z_file.content.ZFileBean

interface FileLister {
    /**
     * 获取指定路径下的所有文件信息
     * @param pathName 路径
     * @return 文件信息list
     */
    fun listFiles(context: Context, pathName: String): MutableList<ZFileBean>
}
