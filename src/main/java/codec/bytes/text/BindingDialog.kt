/*
 * A dialog whose subclasses supply a view binding, their own view setup and a size as fractions of
 * the screen. onCreate inflates the binding, sets it as content, sizes the window, then calls
 * setupViews, so binding can be used only from then on.
 */
package codec.bytes.text

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/** A dialog of one view binding, sized as its ratios of the screen's width and height. */
abstract class BindingDialog<VB : ViewBinding>(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    abstract fun setupViews()

    abstract fun getWidthRatio(): Float

    abstract fun getHeightRatio(): Float

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        val metrics = context.resources.displayMetrics
        // E.g. a 1080-pixel-wide screen and a ratio of 0.9 give 972 pixels; with no window nothing
        // is sized.
        window?.setLayout((metrics.widthPixels * getWidthRatio()).toInt(), (metrics.heightPixels * getHeightRatio()).toInt())
        setupViews()
    }
}
