package ru.telvolin.support_chat

/** Support services the server config can turn on or off. */
enum class ServiceType { SUPPORT, CHAT, APPEALS, CALLS }
