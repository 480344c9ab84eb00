package com.v.wallpaper

import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder
import app.route.extra.LiveWallpaperManager
import app.wallpaper.overlay.TouchHandler

/** The app's live wallpaper: the system wallpaper with the overlay item's pressed image and its draggable icon on top. */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = OverlayEngine()

    inner class OverlayEngine : Engine() {

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            setTouchEventsEnabled(true)
            LiveWallpaperManager.notifyStarted()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) {
                draw()
            }
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            draw()
        }

        override fun onTouchEvent(event: MotionEvent) {
            TouchHandler.handleTouch(event, this@LiveWallpaperService) { draw() }
        }

        fun draw() {
            val holder = surfaceHolder
            val canvas = holder.lockCanvas() ?: return
            try {
                val item = LiveWallpaperManager.callback
                item?.resolveDefaultDrawable(this@LiveWallpaperService)?.let {
                    it.setBounds(0, 0, canvas.width, canvas.height)
                    it.draw(canvas)
                }
                if (item != null && item.enabled) {
                    item.pressedDrawable?.let {
                        if (it.bounds.isEmpty) it.bounds = item.calculatePressedBounds(this@LiveWallpaperService)
                        it.draw(canvas)
                    }
                    item.iconDrawable?.let {
                        if (it.bounds.isEmpty) it.bounds = item.calculateHoverBounds(this@LiveWallpaperService)
                        it.draw(canvas)
                    }
                }
            } finally {
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }
}
