/*
 * Chat item for content of an unsupported type; its toString formats the uri through
 * ContentUri.formatContent.
 */
package ru.telvolin.support_chat

data class UnsupportedType(val uri: String, val fileName: String) : AbstractChatBase() {

    override fun toString(): String =
        StringBuilderUtils.appendToString(
            StringBuilder("UnsupportedType(uri=").append(ContentUri.formatContent(uri)).append(", fileName="),
            fileName,
            ')'
        )
}
