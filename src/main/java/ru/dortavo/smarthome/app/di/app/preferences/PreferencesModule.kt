/*
 * Binds the shared-preferences provider and the preference cleaner to their implementations. Both
 * bindings are singletons, so all consumers in the component share one instance of each.
 */
package ru.dortavo.smarthome.app.di.app.preferences

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.dortavo.smarthome.core.preferences.cleaner.PrefCleaner
import ru.dortavo.smarthome.core.preferences.cleaner.PrefCleanerImpl
import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProvider
import ru.dortavo.smarthome.core.preferences.provider.SharedPreferenceProviderImpl

@Module
interface PreferencesModule {
    @Singleton
    @Binds
    fun bindSharedPreferenceProvider(impl: SharedPreferenceProviderImpl): SharedPreferenceProvider

    @Singleton
    @Binds
    fun bindPrefCleaner(
        impl: PrefCleanerImpl,
    ): PrefCleaner
}
