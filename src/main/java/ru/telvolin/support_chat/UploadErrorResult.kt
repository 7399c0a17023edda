/*
 * Chat event carrying a file name; toString prints it as Incompressible.
 */
package ru.telvolin.support_chat

data class UploadErrorResult(val fileName: String) : ChatEventBase() {
    override fun toString(): String = "Incompressible(fileName=$fileName)"
}
