/*
 * Creates empty files under the app's filesDir/temp folder and exposes them as content URIs
 * through a FileProvider whose authority is the package name plus ".provider". A counter shared by
 * every instance is bumped before each creation and appended to the name, so if it is the third
 * creation, createTempPhoto("scan") yields temp/scan3.png. Files are marked to be deleted on exit.
 */
package ru.landedex.sossdk.models.documents

import android.net.Uri
import androidx.core.content.FileProvider
import com.briletec.utils.Utils
import java.io.File

class TempDoc {
    companion object {
        // Incremented for every created document so that file names do not repeat
        private var counter = 0

        fun uriFromFile(file: File): Uri {
            return(FileProvider.getUriForFile(
                Utils.context,
                Utils.context.applicationContext.packageName + ".provider",
                file))
        }
    }

    private fun tempDirectory() = File(Utils.context.filesDir, "temp")

    private fun tempDoc(ext: String, fileName: String = "temp"): File {
        return(File(tempDirectory(), "${fileName}${counter}.${ext}"))
    }

    fun createTempPhoto(fileName: String = "temp") = createTempDoc("png", fileName)
    fun createTempPhotoUri(fileName: String = "temp") = createTempPhoto(fileName)?.let { uriFromFile(it) }

    /**
     * Returns null if creating the folder or file throws, or if the file still does not exist
     * afterwards; an existing file with that name is reused as is.
     */
    fun createTempDoc(ext: String, fileName: String = "temp"): File? {
        counter++
        val result = runCatching {
            if (!tempDirectory().exists()) {
                tempDirectory().mkdirs()
            }
            if(!tempDoc(ext, fileName).exists()) {
                tempDoc(ext, fileName).createNewFile()
            }
        }
        return when {
            result.isFailure -> null
            result.isSuccess -> if(tempDoc(ext, fileName).exists()) {
                tempDoc(ext, fileName).deleteOnExit()
                tempDoc(ext, fileName)
            } else null
            else -> null
        }
    }

    fun createTempDocUri(ext: String, fileName: String = "temp") = createTempDoc(ext, fileName)?.let { uriFromFile(it) }
}
