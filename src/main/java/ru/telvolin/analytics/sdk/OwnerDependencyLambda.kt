package ru.telvolin.analytics.sdk

internal class OwnerDependencyLambda(private val owner: AppComponent2) : () -> ContextHolder {
    /**
     * Builds a new ContextHolder on every call.
     */
    override fun invoke() = ContextHolder(owner.context, owner.config)
}
