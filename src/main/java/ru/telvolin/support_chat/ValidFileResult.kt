/*
 * Success result of file validation, holding the URI and file name with value equality over both
 * fields.
 */
package ru.telvolin.support_chat

class ValidFileResult(val uri: String, val fileName: String) : AbstractChatBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidFileResult) return false
        if (this.uri != other.uri) return false
        if (this.fileName != other.fileName) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31 * uri.hashCode() + fileName.hashCode(), which matches
        // equals because it compares the same two fields.
        var hash = this.uri.hashCode()
        hash *= 31
        hash += this.fileName.hashCode()
        return hash
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Valid(uri=")
        // The URI is printed through a ContentUri wrapper, so its text here depends on that type's
        // toString.
        sb.append(ContentUri(this.uri))
        sb.append(", fileName=")
        sb.append(this.fileName)
        sb.append(')')
        val result = sb.toString()
        return result
    }
}
