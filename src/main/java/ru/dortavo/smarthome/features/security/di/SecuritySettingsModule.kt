/*
 * Binds SecurityWidgetContentHolder to its Impl under PerFeature, so one component instance hands
 * out a single holder wherever it is requested, including the API property.
 */
package ru.dortavo.smarthome.features.security.di

import dagger.Binds
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.security.main_widget.ui.SecurityWidgetContentHolder
import ru.dortavo.smarthome.features.security.main_widget.ui.SecurityWidgetContentHolderImpl

@dagger.Module
internal interface SecuritySettingsModule {
    @Binds
    @PerFeature
    fun bindSecurityWidgetContentHolder(impl: SecurityWidgetContentHolderImpl): SecurityWidgetContentHolder
}
