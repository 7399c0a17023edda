/*
 * Answer of an SMS resend; the repository reads a missing or non-numeric count as 0.
 */
package ru.telvolin.paysdkcore.data.model.sms

class ResendSMSResponse(val leftUntilResendAttempt: String?)
