/*
 * Dagger bindings for the logging core: a fixed LogsManagerConfig, plus two manager interfaces
 * that are both served by LogsManagerImpl.
 */
package ru.dortavo.smarthome.core.infra.logger.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.dortavo.smarthome.core.infra.logger.config.LogsManagerConfig
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.infra.logger.core.LogsManagerImpl
import ru.dortavo.smarthome.core.infra.logger.core.LogsManagerInitializer

@Module
class LoggerModule {
    @Provides
    @Singleton
    fun provideLogManagerConfig(): LogsManagerConfig {
        return LogsManagerConfig(
            false,
            true,
            false
        )
    }

    @Provides
    @Singleton
    fun logsManager(logsManagerImpl: LogsManagerImpl): LogsManager {
        return logsManagerImpl
    }

    @Provides
    @Singleton
    fun logsManagerInitializer(logsManagerImpl: LogsManagerImpl): LogsManagerInitializer {
        return logsManagerImpl
    }
}
