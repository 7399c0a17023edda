/*
 * Caches avatar bitmaps on disk as PNG files under cacheDir/sso, each named by the SHA-256 of its
 * URL. The path of each file is recorded in the "sso_avatar" SharedPreferences under that same
 * hash. Lookups go to the preference first and then to the file.
 */
package ru.telvolin.sso.usecases

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.utils.sha256OfString
import java.io.File
import java.io.FileOutputStream

internal class SharedPrefsAvatarCache(private val context: Context) : ImageCache {

    override fun contains(url: String): Boolean {
        val sp = context.getSharedPreferences("sso_avatar", Context.MODE_PRIVATE)
        val key = url.sha256OfString()
        val filename = sp.getString(key, null) ?: return false
        // A preference entry whose file no longer exists counts as absent.
        return File(filename).exists()
    }

    override fun get(url: String): Bitmap? {
        return try {
            val sp = context.getSharedPreferences("sso_avatar", Context.MODE_PRIVATE)
            val key = url.sha256OfString()
            sp.getString(key, null)?.let {
                // decodeFile returns null for a missing or undecodable file, so a recorded path
                // can still give null.
                BitmapFactory.decodeFile(it)
            }
        } catch (e: Exception) {
            AccountGlobals.logger?.log(SSOLog.Error("getAvatarByUrl error", SSOLogCategory.HTTP_CLIENT, e))
            null
        }
    }

    override fun put(url: String, avatar: Bitmap) {
        val fileName = url.sha256OfString()
        val dir = File(context.cacheDir, "sso")
        dir.mkdirs()
        val imageFile = File(dir, fileName)
        FileOutputStream(imageFile).use {
            // A repeated URL overwrites the same file and the same preference entry. The path is
            // saved only after compress, while the stream is still open.
            avatar.compress(Bitmap.CompressFormat.PNG, 80, it)
            val sp = context.getSharedPreferences("sso_avatar", Context.MODE_PRIVATE)
            val key = url.sha256OfString()
            sp.edit().putString(key, imageFile.path).apply()
        }
    }
}
