/*
 * Defines the Dagger component for the SOS feature. It is built from SosModule and the externally
 * supplied SosDependencies, and it implements SosApi so other features can get SOS navigation
 * screens from it. It also exposes a screen-level subcomponent and members-injection entry points.
 */
package ru.dortavo.smarthome.features.sos.di

import dagger.Component
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.sos.SosApi
import ru.dortavo.smarthome.features.sos.SosDependencies
import ru.dortavo.smarthome.features.sos.ui.SosLauncherAction
import ru.dortavo.smarthome.features.sos.ui.SosPaymentState
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetProvider
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdateWorker
import ru.dortavo.smarthome.features.sos.ui.appwidget.list.SosWidgetListService
import ru.dortavo.smarthome.features.sos.ui.screens.SosScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

@PerFeature
@Component(
    modules = [
        SosModule::class,
    ],
    dependencies = [SosDependencies::class],
)
internal abstract class SosComponent : SosApi {
    abstract val screenComponent: SosScreenComponent

    /**
     * Each of these screen values is created once, when the component is built, and reused
     * afterwards. The functions below create a new screen on every call.
     */
    override val sosOnboarding: SupportAppScreen = SosScreens.SosOnboarding()

    override val sosActivatingReady: SupportAppScreen = SosScreens.SosActivatingReady()

    override val sosPresale: SupportAppScreen = SosScreens.SosPresale()

    override fun sosPaymentScreen(action: SosPaymentState): SupportAppScreen = SosScreens.SosPayment(action = action)

    override fun sosLauncher(
        action: SosLauncherAction,
        subscriptionScopeId: String,
    ): SosScreens.SosLauncher = SosScreens.SosLauncher(action = action, subscriptionScopeId = subscriptionScopeId)

    abstract fun inject(sosWidgetProvider: SosWidgetProvider)
    abstract fun inject(sosWidgetUpdateWorker: SosWidgetUpdateWorker)
    abstract fun inject(sosWidgetListService: SosWidgetListService)
}
