/*
 * Event holding the SharingFile that ChatEventHandler opens in an external viewer.
 */
package ru.telvolin.support_chat

class ShareFileEvent(val fileInfo: SharingFile) : MessageListener
