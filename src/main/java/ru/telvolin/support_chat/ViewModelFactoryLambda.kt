package ru.telvolin.support_chat

/** Builds the appeals repository (LazyDependencies keeps the one instance). */
object ViewModelFactoryLambda : () -> AppealRepository {
    override fun invoke() = AppealRepository(ConstantsHolder.resolve(), ConstantsHolder.resolve(), ConstantsHolder.resolve())
}
