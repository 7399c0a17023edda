package ru.telvolin.support_chat

/**
 * Both fields are nullable, so a missing name or photo must be handled.
 */
data class OperatorEntity(
    val name: String?,
    val photoUrl: String?,
)
