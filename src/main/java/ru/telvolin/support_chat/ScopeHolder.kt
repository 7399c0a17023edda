/*
 * Carries a CoroutineScope as a single value that other objects can read.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class ScopeHolder(val scope: CoroutineScope)
