package ru.telvolin.support_chat

/**
 * Класс-обертка для группы фильтров авторизации
 * @property authFeatures Список фильтров авторизации в рамках одной группы
 */
data class GroupWithFeatures(
    val authFeatures: List<AuthFeature>
)
