package ru.telvolin.support_chat

/** Origin of a seek in a stream. */
enum class SeekWhence { START, CURRENT, END }
