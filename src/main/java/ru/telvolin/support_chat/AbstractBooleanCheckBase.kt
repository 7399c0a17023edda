package ru.telvolin.support_chat

/**
 * The file-tap event base stood twice (AbstractBooleanCheckBase.java, a copy of [AbstractBooleanCheck]); the image
 * taps' name is kept for the one class, so their events (OpenFileAction, RetryUpload2) travel the same chain.
 */
typealias AbstractBooleanCheckBase = AbstractBooleanCheck
