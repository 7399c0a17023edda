package ru.telvolin.support_chat

/** The operator or bot that wrote a message. */
data class Agent(val id: String?, val avatarUrl: String?, val name: String?)
