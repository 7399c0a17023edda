/*
 * Describes an image that is being loaded or has been loaded: its identity, drawable, tag, source
 * and animation flag.
 */
package com.briletec.requests.http.imageloader.model

import android.graphics.drawable.Drawable

data class DownloadableImage(
    val id: Any = Any(),
    var drawable: Drawable? = null,
    var tag: Any? = null,
    var source: ImageSource = ImageSource.RESETOR,
    var needAnim: Boolean = false
) {
    val isEmpty: Boolean
        get() = drawable == null

    // The drawable is deliberately left out of equality and hashing.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes a subclass instance unequal to a base instance.
        if (javaClass != other?.javaClass) return false
        other as DownloadableImage
        if (id != other.id) return false
        if (tag != other.tag) return false
        if (source != other.source) return false
        return needAnim == other.needAnim
    }

    override fun hashCode(): Int {
        // Hashing uses the same fields as equals, so setting the drawable does not change the
        // hash.
        var result = id.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        result = 31 * result + needAnim.hashCode()
        return result
    }
}
