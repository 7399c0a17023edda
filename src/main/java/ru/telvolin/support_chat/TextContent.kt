/*
 * A MessageListener that holds only the given text string.
 */
package ru.telvolin.support_chat

class TextContent(val text: String): MessageListener
