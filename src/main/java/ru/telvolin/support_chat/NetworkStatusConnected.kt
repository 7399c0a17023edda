package ru.telvolin.support_chat

/** Every status but NO_INTERNET counts as connected, INITIAL included. */
val NetworkStatus.isConnected: Boolean
    get() = this != NetworkStatus.NO_INTERNET
