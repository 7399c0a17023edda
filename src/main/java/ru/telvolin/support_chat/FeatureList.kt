package ru.telvolin.support_chat

/**
 * The chat service's features as one MessageListener event; the class body declares no overrides.
 */
class FeatureList(val features: List<AuthFeature>) : MessageListener
