/*
 * Builds a new ContextHolder from the owner's context and config on every call.
 */
package ru.telvolin.analytics.sdk

internal class OwnerDependencyLambda(private val owner: AnalyticsComponent) : () -> ContextHolder {
    override fun invoke() = ContextHolder(owner.context, owner.config)
}
