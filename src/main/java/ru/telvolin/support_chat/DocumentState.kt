package ru.telvolin.support_chat

/** Whether an operator's document has been saved on the device. */
enum class DocumentState { NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED }
