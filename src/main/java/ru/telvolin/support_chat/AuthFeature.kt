package ru.telvolin.support_chat

/**
 * Pairs a chat feature with its enabled state; equality compares both fields.
 */
data class AuthFeature(
    val featureName: ChatFeature,
    val isEnabled: Boolean
)
