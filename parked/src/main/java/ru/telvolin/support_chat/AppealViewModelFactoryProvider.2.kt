package ru.telvolin.support_chat

/**
 * Фабрика-поставщик фабрики для AppealViewModel.
 */
object AppealViewModelFactoryProvider : () -> AppealViewModelFactory {
    override fun invoke(): AppealViewModelFactory {
        // Each call asks ConstantsHolder for the factory, and this object keeps no reference of
        // its own.
        return ConstantsHolder.inject<AppealViewModelFactory>()
    }
}
