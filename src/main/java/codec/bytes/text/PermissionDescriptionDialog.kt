package codec.bytes.text

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Tells why a permission is asked for, while the system's request is on screen. */
class PermissionDescriptionDialog(context: Context, title: String, description: String) : AlertDialog(context) {
    init {
        setTitle(title)
        setMessage(description)
    }
}
