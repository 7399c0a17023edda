/*
 * Fetches an avatar on the calling thread and shows it. fetch downloads and decodes the bitmap,
 * logging and dropping any failure. It then posts applyAvatar to the main looper, which caches the
 * bitmap and sets it on the ImageView.
 */
package ru.telvolin.sso.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

import java.net.URL

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.usecases.ImageCache

class AvatarFetchTask(private val url: String, private val avatarCache: ImageCache, private val imageView: ImageView) : () -> Unit {
    override fun invoke() {
        fetch()
    }

    private fun fetch() {
        val bmp = try {
            val stream = URL(url).openConnection().getInputStream()
            stream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            AccountGlobals.logger?.log(SSOLog.Error("load avatar error, url = $url", SSOLogCategory.HTTP_CLIENT, e))
            null
        }
        // The UI work is posted because the ImageView must be touched on the main thread. A null
        // bitmap, from an error or undecodable data, leaves the view and cache unchanged.
        bmp?.let {
            val handler = Handler(Looper.getMainLooper())
            handler.post { applyAvatar(avatarCache, url, it, imageView) }
        }
    }

    companion object {
        private fun applyAvatar(avatarUseCase: ImageCache, url: String, bmp: Bitmap, imageView: ImageView) {
            // The cache is written only after a successful download.
            avatarUseCase.put(url, bmp)
            imageView.setImageBitmap(bmp)
        }
    }
}
