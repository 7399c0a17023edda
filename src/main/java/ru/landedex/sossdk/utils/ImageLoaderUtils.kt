/*
 * Wraps one ImageOptions in a DownloadableImageProvider whose provideImage returns a one-element
 * set.
 */
package ru.landedex.sossdk.utils

import com.briletec.requests.http.imageloader.model.DownloadableImageProvider
import com.briletec.requests.http.imageloader.model.ImageOptions

fun ImageProvider(options: ImageOptions) = object : DownloadableImageProvider {
    override fun provideImage(): Set<ImageOptions> = setOf(options)
}
