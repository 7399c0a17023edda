package ru.telvolin.support_chat

/** The analytics sender as the chat's view models name it. */
typealias SupportAppMetrica = MetricaEventSender
