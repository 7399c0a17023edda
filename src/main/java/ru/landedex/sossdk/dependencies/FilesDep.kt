/*
 * Returns filesDir of the context exposed by Utils.
 */
package ru.landedex.sossdk.dependencies

import com.briletec.utils.Utils

import java.io.File

object FilesDep {
    fun privateDir(): File = Utils.context.filesDir
}
