/*
 * Analytics event for a successful account login, recorded as a confirmed conversion; the device
 * id is read from the global provider each time an instance is built.
 */
package ru.telvolin.sso.metrica

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLogCategory

class EventLoginAccountSuccess(details: String, state: String?, category: SSOLogCategory) : SSOCommonEvent(
    actionType = "confirmed",
    actionGroup = "uspeshnyi_besshovnyi_vhod",
    actionText = details,
    category = category,
    interactionType = "conversions",
    actionState = state,
    deviceId = AccountGlobals.deviceIdProvider().getDeviceId()
)
