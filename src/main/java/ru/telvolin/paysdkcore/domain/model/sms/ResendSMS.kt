/*
 * Carries one Int telling what is left until an SMS can be resent.
 */
package ru.telvolin.paysdkcore.domain.model.sms

class ResendSMS(val leftUntilResendAttempt: Int)
