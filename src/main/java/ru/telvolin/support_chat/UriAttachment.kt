/*
 * Pairs an attachment's uri string with its file name and adds no other members.
 */
package ru.telvolin.support_chat

class UriAttachment(val uri: String, val fileName: String) : MessageListener
