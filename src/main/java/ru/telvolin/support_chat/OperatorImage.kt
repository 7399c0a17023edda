package ru.telvolin.support_chat

/** A new image message from the operator, as the chat's event channel carries it (the runner saves it). */
typealias OperatorImage = BurstImage
