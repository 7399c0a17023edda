package ru.telvolin.support_chat

/**
 * Carries the file that ChatEventHandler opens in an external app via ACTION_VIEW.
 */
internal class ShareFileEvent(val fileInfo: SharingFile) : MessageListener
