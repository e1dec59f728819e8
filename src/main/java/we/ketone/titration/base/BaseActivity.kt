/*
 * Common base for the activities in this package, adding nothing of its own to AppCompatActivity.
 */
package we.ketone.titration.base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
