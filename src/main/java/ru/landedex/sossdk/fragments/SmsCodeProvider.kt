/*
 * Exposes an SMS code as a plain string to its callers.
 */
package ru.landedex.sossdk.fragments

interface SmsCodeProvider {

    val smsCode: String
}
