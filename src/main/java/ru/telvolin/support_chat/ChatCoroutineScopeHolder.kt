package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

/**
 * Хранит корутин скоуп чат-экрана.
 */
internal class ChatCoroutineScopeHolder(val scope: CoroutineScope)
