package ru.telvolin.sso.metrica

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLogCategory

/**
 *  Событие, возникающее во время неудачи при API login
 */

class EventSeamlessLoginError(details: String,
                      referer : String? = null,
                      state: String? = null,
                      headers: String? = null,
                      deviceId: String = AccountGlobals.deviceIdProvider().getDeviceId()
)
    : SSOCommonEvent( actionType = "rejected",
                      actionGroup = "login",
                      actionText = details,
                      actionLocation = referer,
                      actionNote = headers,
                      actionButton = "error_seamless_authorize",
                      actionState = state,
                      deviceId = deviceId,
                      category = SSOLogCategory.SEAMLESS,
                      interactionType = "non_interactions")
