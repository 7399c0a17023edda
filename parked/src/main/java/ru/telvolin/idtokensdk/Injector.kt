package ru.telvolin.idtokensdk

/**
 * Connect and read timeouts are kept separate so each can change alone.
 */
private const val CONNECT_TIMEOUT = 5L
private const val READ_TIMEOUT = 5L
