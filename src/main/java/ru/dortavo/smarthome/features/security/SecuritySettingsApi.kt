/*
 * Declares what the security settings feature offers the rest of the app: two navigation screens
 * built from an added device type, a widget content holder, and two use cases for acknowledged
 * events and security checks.
 */
package ru.dortavo.smarthome.features.security

import ru.dortavo.smarthome.features.security.events.usecase.ClearAcknowledgedEventIds
import ru.dortavo.smarthome.features.security.main_widget.ui.SecurityWidgetContentHolder
import ru.dortavo.smarthome.features.security.usecase.RequestSecurityCheck
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface SecuritySettingsApi {
    fun dashboard(addedDeviceType: Int?): SupportAppScreen

    fun addSecurityDeviceOnboardingFlow(addedDeviceCommonType: Int): SupportAppScreen

    val securityWidgetContentHolder: SecurityWidgetContentHolder

    val clearAcknowledgedEventIds: ClearAcknowledgedEventIds

    val requestSecurityCheck: RequestSecurityCheck
}
