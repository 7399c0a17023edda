package ru.telvolin.support_chat

/**
 * Bundles several listeners as one MessageListener; the class body declares no overrides.
 */
class FeatureList(val features: List<MessageListener>) : MessageListener
