/*
 * Returns the owner's current settingsProvider value each time it is invoked.
 */
package ru.telvolin.analytics.sdk

internal class OwnerSettingsGetter(private val owner: AnalyticsComponent) : () -> SettingsProvider {
    override fun invoke(): SettingsProvider = owner.settingsProvider.value
}
