/*
 * Holds a URI as a plain String, with no parsing or checks.
 */
package ru.telvolin.support_chat

class UriHolder(val uri: String)
