/*
 * Groups the coroutine dispatchers for UI, IO and computation work. The defaults are the standard
 * ones, and each can be replaced through the constructor.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.CoroutineDispatcher

class Dispatchers(
    val ui: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main,
    val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO,
    val computation: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default,
)
