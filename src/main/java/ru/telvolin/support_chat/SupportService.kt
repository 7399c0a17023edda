package ru.telvolin.support_chat

/** One service of the support config, with its features ([ServiceGroupKey]). */
typealias SupportService = ServiceGroupKey
