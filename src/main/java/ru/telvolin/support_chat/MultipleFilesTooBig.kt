/*
 * Holds the file names for a multiple-files-too-big chat state.
 */
package ru.telvolin.support_chat

data class MultipleFilesTooBig(val fileNames: List<String>) : AbstractChatBase()
