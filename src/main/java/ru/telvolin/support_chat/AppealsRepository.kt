package ru.telvolin.support_chat

/** The appeals repository under the name its use cases give it. */
typealias AppealsRepository = AppealRepository
