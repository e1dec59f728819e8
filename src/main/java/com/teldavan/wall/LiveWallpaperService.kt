/*
 * Draws a cached bitmap as a live wallpaper. Each engine paints it stretched over the whole
 * surface when the surface is created and each time the wallpaper becomes visible again, asking
 * WallpaperHelper to load it first if nothing is cached yet.
 */
package com.teldavan.wall

import android.graphics.Rect
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import codec.bytes.text.WallpaperHelper

/** The live wallpaper that WallpaperHelper asks the chooser for: it draws the wallpaper that WallpaperHelper caches. */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = WallpaperEngine()

    inner class WallpaperEngine : Engine() {
        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            draw(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) draw(surfaceHolder)
        }

        private fun draw(holder: SurfaceHolder) {
            // The wallpaper is loaded only when the cache is empty; if it is still empty
            // afterwards, the next line returns and nothing is drawn.
            if (WallpaperHelper.getCachedWallpaper() == null) WallpaperHelper.loadWallpaper(this@LiveWallpaperService)
            val wallpaper = WallpaperHelper.getCachedWallpaper() ?: return
            // lockCanvas gives null when the surface can't be drawn on, and then no frame is
            // posted.
            val canvas = holder.lockCanvas() ?: return
            try {
                canvas.drawBitmap(wallpaper, null, Rect(0, 0, canvas.width, canvas.height), null)
            } finally {
                // Unlocking in finally posts the frame and releases the surface even if drawing
                // throws.
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
