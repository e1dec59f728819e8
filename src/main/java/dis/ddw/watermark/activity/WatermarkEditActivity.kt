/*
 * Loads a stored image, draws a text watermark onto it off the main thread, shows the result and
 * saves it when the save button is tapped. Which image, text, typeface, colour, alpha and layout
 * to use come from shared WatermarkUtils fields and a string stored through MmkvUtil. The drawing
 * coroutine started in onCreate fills watermarkedBitmap, and the save handler reads it.
 */
package dis.ddw.watermark.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import codec.bytes.text.BitmapSaver
import codec.bytes.text.singletonSet
import com.quatatec.cleanking.utils.update.MmkvUtil
import dis.ddw.watermark.databinding.WatermarkActivityEditBinding
import dis.ddw.watermark.utils.WatermarkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import we.ketone.titration.base.BaseActivity

class WatermarkEditActivity : BaseActivity() {
  companion object {
    private const val TAG = "SurfaceCamera2Activity"

    /**
     * Returns quietly when context is null; the attached Bundle is empty, so the screen takes its
     * settings from WatermarkUtils.
     */
    fun start(context: Context?) {
      if (context == null) return
      val intent = Intent(context, WatermarkEditActivity::class.java)
      val extras = Bundle()
      intent.putExtras(extras)
      context.startActivity(intent)
    }
  }

  /**
   * Stays null until the drawing coroutine finishes, and the save button refuses to act while it
   * is null.
   */
  var watermarkedBitmap: Bitmap? = null
  lateinit var binding: WatermarkActivityEditBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = WatermarkActivityEditBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.ivBack.setOnClickListener { finish() }
    lifecycleScope.launch {
      // 子线程执行绘制操作
      watermarkedBitmap = withContext(Dispatchers.IO) {
        // Falls back to an empty string when nothing is stored under WatermarkUtils.save_icon.
        val url = MmkvUtil.getString(WatermarkUtils.save_icon, "")
        val backgroundBitmap = WatermarkUtils.loadBitmap(url)
        // esType 0 draws one text watermark at size 30f; any other value draws the tiled layout.
        // Color.parseColor throws IllegalArgumentException if colorHex cannot be parsed.
        if (WatermarkUtils.esType == 0) {
          WatermarkUtils.drawTextWatermark(
            this@WatermarkEditActivity,
            backgroundBitmap,
            WatermarkUtils.watermarkText,
            WatermarkUtils.typeface,
            Color.parseColor(WatermarkUtils.colorHex),
            WatermarkUtils.alpha,
            30f
          )
        } else {
          var key = WatermarkUtils.defaultKey
          WatermarkUtils.drawTiledWatermark(
            this@WatermarkEditActivity,
            backgroundBitmap,
            WatermarkUtils.watermarkText,
            WatermarkUtils.typeface,
            Color.parseColor(WatermarkUtils.colorHex),
            WatermarkUtils.alpha,
            keys = singletonSet(key)
          )

        }
      }
      watermarkedBitmap
      // withContext has returned to the main dispatcher here, so the view can be updated.
      binding.ivView.setImageBitmap(watermarkedBitmap)
    }
    binding.tvBC.setOnClickListener {
      val bitmap = watermarkedBitmap
      if (bitmap == null) {
        Toast.makeText(this@WatermarkEditActivity, "未生产水印图片", Toast.LENGTH_SHORT).show()
        return@setOnClickListener
      }
      lifecycleScope.launch(Dispatchers.IO) {
        val path = watermarkedBitmap?.let { BitmapSaver.saveBitmap(this@WatermarkEditActivity, it) }
        if (path != null) {
          // The Toast is shown on Main because the save ran on IO; when saveBitmap gives null,
          // nothing is shown.
          withContext(Dispatchers.Main) {
            Toast.makeText(this@WatermarkEditActivity, path, Toast.LENGTH_SHORT).show()
          }
        }

      }
    }
  }
}
