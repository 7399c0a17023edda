package ru.telvolin.support_chat

/**
 * Реализация по умолчанию на основе конфигурации поддержки по умолчанию.
 */
class DefaultSupportConfigProvider(
    private val defaultSupportConfig: ServiceConfigProvider,
) : ChatResultProvider {

    /**
     * buildServiceConfig runs on every call. The result is not cached here.
     */
    override fun provideResult(): SuccessResult {
        return SuccessResult(data = defaultSupportConfig.buildServiceConfig())
    }
}
