/*
 * Immutable pairing of a text with a single boolean flag.
 */
package ru.telvolin.support_chat

class TextWithFlag(val text: String, val flag: Boolean)
