package ru.dortavo.smarthome.core.database

import android.content.Context
import java.io.File
import java.io.FileInputStream
import net.zetetic.database.sqlcipher.SQLiteDatabase

/**
 * Finds out whether the app's database file is missing, plain SQLite or encrypted, and encrypts a
 * plain one in place with SQLCipher.
 */
object SqlCipherUtils {

    enum class State { DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED }

    /** A plain SQLite file starts with this 16-byte header; an encrypted one does not. */
    private val SQLITE_HEADER = "SQLite format 3\u0000".toByteArray(Charsets.US_ASCII)

    fun getDatabaseState(context: Context, dbName: String): State {
        val file = context.getDatabasePath(dbName)
        if (!file.exists()) return State.DOES_NOT_EXIST
        val header = ByteArray(SQLITE_HEADER.size)
        val read = FileInputStream(file).use { it.read(header) }
        // An empty file is one SQLite has not written yet: it opens as a plain database.
        if (read <= 0) return State.UNENCRYPTED
        return if (read == header.size && header.contentEquals(SQLITE_HEADER)) State.UNENCRYPTED else State.ENCRYPTED
    }

    /**
     * Copies the plain database into a new file encrypted with [passphrase], then puts that file in
     * place of the plain one. The schema version is carried over.
     */
    fun encrypt(context: Context, dbName: String, passphrase: ByteArray) {
        val originalFile = context.getDatabasePath(dbName)
        if (!originalFile.exists()) return
        val newFile = File.createTempFile("sqlcipherutils", "tmp", context.cacheDir)
        val db = try {
            SQLiteDatabase.openDatabase(originalFile.absolutePath, ByteArray(0), SQLiteDatabase.OPEN_READWRITE)
        } catch (e: Throwable) {
            newFile.delete()
            throw e
        }
        val version: Int
        try {
            version = db.version
            val path = newFile.absolutePath.replace("'", "''")
            db.rawExecSQL("ATTACH DATABASE '$path' AS encrypted KEY x'${passphrase.toHex()}'")
            db.rawExecSQL("SELECT sqlcipher_export('encrypted')")
            db.rawExecSQL("DETACH DATABASE encrypted")
        } catch (e: Throwable) {
            newFile.delete()
            throw e
        } finally {
            db.close()
        }
        File(originalFile.path + "-journal").delete()
        File(originalFile.path + "-wal").delete()
        File(originalFile.path + "-shm").delete()
        if (!originalFile.delete()) {
            newFile.delete()
            error("Could not replace $dbName with its encrypted copy")
        }
        if (!newFile.renameTo(originalFile)) {
            newFile.copyTo(originalFile, overwrite = true)
            newFile.delete()
        }
        val encrypted = SQLiteDatabase.openDatabase(originalFile.absolutePath, passphrase, SQLiteDatabase.OPEN_READWRITE)
        try {
            encrypted.version = version
        } finally {
            encrypted.close()
        }
    }

    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
}
