package ru.telvolin.support_chat

/** Client status sent to the server ("commandType" of a user-status message). */
enum class AttachmentData { ONLINE, TYPING }
