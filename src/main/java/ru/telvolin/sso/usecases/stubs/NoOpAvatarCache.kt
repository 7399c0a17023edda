/*
 * Image cache that keeps nothing: lookups always miss, and put discards the bitmap.
 */
package ru.telvolin.sso.usecases.stubs

import android.graphics.Bitmap

import ru.telvolin.sso.usecases.ImageCache

object NoOpAvatarCache : ImageCache {
    override fun contains(url: String): Boolean = false

    override fun put(url: String, avatar: Bitmap) = Unit

    override fun get(url: String): Bitmap? = null
}
