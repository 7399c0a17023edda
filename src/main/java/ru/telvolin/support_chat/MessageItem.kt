package ru.telvolin.support_chat

/** The chat's file types under the name the file pickers and parsers use. */
typealias MessageItem = FileType
