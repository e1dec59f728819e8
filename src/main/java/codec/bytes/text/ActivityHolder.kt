package codec.bytes.text

import androidx.appcompat.app.AppCompatActivity

/** The page the reward video preload works for, until that page is destroyed. */
object ActivityHolder {
    var activity: AppCompatActivity? = null
}
