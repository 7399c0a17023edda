/*
 * Returns SmsConsentHelper itself, so no new instance is built per invocation.
 */
package ru.telvolin.sso.account

import ru.telvolin.sso.sms.SmsConsentHelper

internal val SmsServiceProvider = {
    SmsConsentHelper
}
