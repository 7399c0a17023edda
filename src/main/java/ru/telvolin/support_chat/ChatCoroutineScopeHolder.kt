package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

/**
 * Хранит корутин скоуп чат-экрана.
 */
class ChatCoroutineScopeHolder(val scope: CoroutineScope)
