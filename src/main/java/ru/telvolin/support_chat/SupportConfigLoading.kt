package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the support config from the repository's source: the server, or the test product's default. */
internal suspend fun ChatApi.loadConfig(): ResultWrapper =
    withContext(Dispatchers.IO) { (this@loadConfig as SupportRepository).networkSource.provideResult() as ResultWrapper }

/** The config used when loading fails. */
internal fun ChatApi.getDefaultSupportConfig(): SupportConfig = defaultSupportConfig.buildServiceConfig()
