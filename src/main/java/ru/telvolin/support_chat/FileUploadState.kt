package ru.telvolin.support_chat

/** Upload state of a client file's attachment; a file the server knows is UPLOADED. */
enum class FileUploadState { UPLOADED }
