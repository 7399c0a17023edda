package com.briletec.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import java.io.File
import java.security.MessageDigest
import kotlin.reflect.KClass

/** An entry of the memory cache and the time it was put there (ms). */
class MemoryEntry(val data: Any, val time: Long = System.currentTimeMillis())

/** Puts a value with the current time. */
operator fun LruCache<String, MemoryEntry>.set(key: String, value: Any) {
    put(key, MemoryEntry(value))
}

/**
 * The library's caches: a small in-memory one for images and a file cache under the app's cache
 * folder. A cache file is named "<hash of key>_<expiry ms><extension>", so its expiry and content type
 * survive restarts; an expired file counts as absent and is deleted when met.
 */
object CacheManager {
    private val IMAGE_EXTENSIONS = setOf(".png", ".jpg", ".jpeg", ".gif", ".webp", ".bmp")

    val bitmapCache = object : LruCache<String, MemoryEntry>(16 * 1024 * 1024) {
        override fun sizeOf(key: String, value: MemoryEntry): Int =
            (value.data as? Bitmap)?.byteCount?.coerceAtLeast(1) ?: 1024
    }

    private val folder: File
        get() = File(Utils.context.cacheDir, "briletec-cache").apply { mkdirs() }

    private fun hash(key: String) =
        MessageDigest.getInstance("SHA-1").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun expiryOf(file: File) = file.name.substringAfter('_').substringBefore('.').toLongOrNull() ?: 0L

    /** The live file of key, deleting expired ones on the way. */
    fun getFile(key: String): File? {
        val prefix = hash(key) + "_"
        val now = System.currentTimeMillis()
        return folder.listFiles { f -> f.name.startsWith(prefix) }?.firstOrNull { file ->
            (expiryOf(file) > now).also { live -> if (!live) file.delete() }
        }
    }

    fun contains(key: String) = getFile(key) != null

    /** The extension (with its dot) the entry was stored with, or null. */
    fun getExtension(key: String): String? =
        getFile(key)?.name?.substringAfter('_')?.let { rest -> rest.indexOf('.').takeIf { it >= 0 }?.let { rest.substring(it) } }

    fun getLastModified(key: String) = getFile(key)?.lastModified() ?: 0L

    fun removeData(key: String) {
        val prefix = hash(key) + "_"
        folder.listFiles { f -> f.name.startsWith(prefix) }?.forEach { it.delete() }
    }

    /** A new empty file for key that lives period ms (forever when period <= 0); replaces older entries. */
    fun createEmptyFile(key: String, period: Long, extension: String?): File? {
        removeData(key)
        val expiry = if (period > 0) System.currentTimeMillis() + period else Long.MAX_VALUE
        val file = File(folder, "${hash(key)}_$expiry${extension ?: ""}")
        return try {
            if (file.createNewFile()) file else null
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            null
        }
    }

    /** Stores a String, ByteArray, Bitmap or File; other objects are stored as their text. */
    fun setObject(key: String, obj: Any, period: Long, extension: String?): Boolean {
        val file = createEmptyFile(key, period, extension) ?: return false
        val ok = when (obj) {
            is String -> file.writeSafe(obj)
            is ByteArray -> file.writeSafe(obj)
            is Bitmap -> file.writeSafe(obj)
            is File -> obj.copyToSafe(file)
            else -> file.writeSafe(obj.toString())
        }
        if (!ok) file.delete()
        return ok
    }

    /** The stored value: a Bitmap for image extensions, else the text; null when absent or not of kind. */
    fun getObject(key: String, kind: KClass<*>): Any? {
        val file = getFile(key) ?: return null
        val ext = getExtension(key)?.lowercase()
        val value: Any? = when {
            kind == ByteArray::class -> file.readBytesOrNull()
            kind == File::class -> file
            ext in IMAGE_EXTENSIONS -> BitmapFactory.decodeFile(file.path)
            else -> file.readTextOrNull()
        }
        return value?.takeIf { kind.isInstance(it) }
    }
}
