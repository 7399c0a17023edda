package ru.telvolin.support_chat

/** The survey answer's operation (answer or close) under the name its senders use. */
typealias ChatEventType = SurveyOperationType
