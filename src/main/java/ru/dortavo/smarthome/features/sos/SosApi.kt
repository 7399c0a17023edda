/*
 * Sets out what the SOS feature offers other modules: use cases, widget helpers and holders, plus
 * the screens used to enter its flows. SosComponentHolder.create returns the built Dagger
 * component as this type, so the component supplies each member.
 */
package ru.dortavo.smarthome.features.sos

import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase
import ru.dortavo.smarthome.features.sos.domain.SosServiceAddressHolder
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase
import ru.dortavo.smarthome.features.sos.ui.SosLauncherAction
import ru.dortavo.smarthome.features.sos.ui.SosPaymentState
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdater
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosWidgetMapper
import ru.dortavo.smarthome.features.sos.ui.widget.SosProgressWidgetHolder
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface SosApi {

    val sosStatusUseCase: SosStatusUseCase

    val sosWidgetMapper: SosWidgetMapper

    val sosWidgetUpdater: SosWidgetUpdater

    val sosServiceAddressHolder: SosServiceAddressHolder

    val sosScreenResolver: SosScreenResolver

    val sosProgressWidgetHolder: SosProgressWidgetHolder

    val getSosScreenUseCase: GetSosScreenUseCase

    /**
     * These screens take no input, so they are exposed as properties. Screens that need an action
     * or state are the functions below.
     */
    val sosActivatingReady: SupportAppScreen

    val sosPresale: SupportAppScreen

    val sosOnboarding: SupportAppScreen

    /**
     * Because subscriptionScopeId has a default, callers may pass only the action.
     */
    fun sosLauncher(action: SosLauncherAction, subscriptionScopeId: String = ""): SupportAppScreen

    fun sosPaymentScreen(action: SosPaymentState): SupportAppScreen
}
