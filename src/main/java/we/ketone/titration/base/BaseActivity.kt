package we.ketone.titration.base

import androidx.appcompat.app.AppCompatActivity

/** Base of the app's screens. */
open class BaseActivity : AppCompatActivity()
