package ru.telvolin.support_chat

/** The chat's file transfers (uploads, downloads, log upload) under the name the socket and request bodies use. */
typealias FileTransferClient = FileRepository
