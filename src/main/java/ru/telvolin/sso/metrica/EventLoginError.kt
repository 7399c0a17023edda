/*
 * Analytics event for a rejected web view login, mapping referer to actionLocation and headers to
 * actionNote under a fixed error button name.
 */
package ru.telvolin.sso.metrica

import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLogCategory

/**
 * Only details is required; the deviceId default calls the global provider whenever a caller omits
 * it, and a null category is passed through unchanged.
 */
class EventLoginError(details: String,
                      referer : String? = null,
                      headers: String? = null,
                      state: String? = null,
                      category: SSOLogCategory? = null,
                      deviceId: String = AccountGlobals.deviceIdProvider().getDeviceId(),
)
    : SSOCommonEvent( actionType = "rejected",
                      actionGroup = "login",
                      actionText = details,
                      actionLocation = referer,
                      actionNote = headers,
                      actionButton = "error_webview_authorize",
                      actionState = state,
                      deviceId = deviceId,
                      category = category,
                      interactionType = "non_interactions")
