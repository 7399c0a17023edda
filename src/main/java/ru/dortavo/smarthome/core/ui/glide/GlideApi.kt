/*
 * Exposes a shared image prefetcher, keyed by string and producing input streams, together with an
 * image loader.
 */
package ru.dortavo.smarthome.core.ui.glide

import java.io.InputStream

import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.ImagePrefetcher
import ru.dortavo.smarthome.core.ui.image.ImageLoader

interface GlideApi {

    val imagePrefetcher: ImagePrefetcher<String, InputStream>

    val imageLoader: ImageLoader
}
