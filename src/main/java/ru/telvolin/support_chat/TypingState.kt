package ru.telvolin.support_chat

/** Whether the operator is typing. */
enum class TypingState { ON, OFF }
