package ru.telvolin.support_chat

/** Names the socket's image message mapper and the appeals' date formatter are resolved by. */
typealias DateFormatterHolder = ImageMessageMapper

typealias ChatDateFormatter = ChatDateTimeHelper

/** Uploads a message's file with progress (the chat's file api, [FileRepository]). */
typealias FileTransferClient = FileRepository

typealias DateUtils = ChatDateTimeHelper
