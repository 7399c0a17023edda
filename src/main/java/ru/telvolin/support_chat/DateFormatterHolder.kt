package ru.telvolin.support_chat

/** Names the socket's image message mapper and the appeals' date formatter are resolved by. */
typealias DateFormatterHolder = ImageMessageMapper

typealias ChatDateFormatter = ChatDateTimeHelper

typealias DateUtils = ChatDateTimeHelper
