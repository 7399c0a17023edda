package ru.telvolin.support_chat

object ContextProviderFactory : () -> AppSettings {

    override fun invoke(): AppSettings {
        // Builds a new AppSettings on every call from a resolved dependency.
        return AppSettings(ConstantsHolder.resolve())
    }
}
