/*
 * Shows the avatar for url from the global avatar cache unless skipCache is set. On a miss, it
 * starts a new thread that runs AvatarFetchTask to download, cache and display it.
 */
package ru.telvolin.sso.utils

import android.widget.ImageView

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.usecases.ImageCache

class AvatarLoadTask(private val imageView: ImageView, private val url: String, private val skipCache: Boolean) : () -> Unit {
    override fun invoke() {
        load()
    }

    private fun load() {
        // The cache is read once, and the same instance is passed to the fetch.
        val avatarUseCase = AccountGlobals.avatarCache.value
        if (!skipCache) {
            val bitmap = avatarUseCase.get(url)
            bitmap?.let {
                imageView.setImageBitmap(it)
                // A cache hit returns early, so no download thread starts.
                return
            }
        }
        Thread { loadInBackground(url, avatarUseCase, imageView) }.start()
    }

    companion object {
        private fun loadInBackground(url: String, avatarUseCase: ImageCache, imageView: ImageView) {
            runSafely(AvatarFetchTask(url, avatarUseCase, imageView))
        }
    }
}
