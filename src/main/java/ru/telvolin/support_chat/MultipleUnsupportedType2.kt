/*
 * Chat item carrying file names; toString is overridden, so it prints as MultipleUnsupportedType
 * without the 2.
 */
package ru.telvolin.support_chat

data class MultipleUnsupportedType2(
    val fileNames: List<String>
) : AbstractChatBase() {

    override fun toString(): String = "MultipleUnsupportedType(fileNames=$fileNames)"
}
