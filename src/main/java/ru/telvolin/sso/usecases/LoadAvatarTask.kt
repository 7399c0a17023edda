/*
 * Downloads and decodes the avatar at url on the calling thread unless the repository's image
 * cache already has it, then caches the bitmap.
 */
package ru.telvolin.sso.usecases

import android.graphics.BitmapFactory
import java.net.URL

internal class LoadAvatarTask(private val repository: AvatarSyncUseCase, private val url: String) : () -> Unit {
    override fun invoke() {
        if (!repository.avatarUseCase.contains(url)) {
            repository.avatarDownloader.let { downloader ->
                val bitmap = URL(url).openConnection().getInputStream().use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
                // Undecodable data gives null, so nothing is cached and a later run tries again.
                if (bitmap != null) {
                    repository.avatarUseCase.put(url, bitmap)
                }
            }
        }
    }
}
