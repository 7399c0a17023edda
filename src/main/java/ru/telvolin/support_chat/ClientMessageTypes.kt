package ru.telvolin.support_chat

/** The client's file message as the repository names it. */
typealias ClientFileMessage = FileItem
