package ru.telvolin.support_chat

/** The client's image message as the repository and senders name it. */
typealias ClientImageMessage = ImageMessage3

/** The client's file message as the repository names it. */
typealias ClientFileMessage = FileItem
