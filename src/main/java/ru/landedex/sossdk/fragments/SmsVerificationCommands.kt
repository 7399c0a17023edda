/*
 * Commands to start or stop SMS verification progress and show error text.
 */
package ru.landedex.sossdk.fragments

internal interface SmsVerificationCommands {

    fun stopSmsVerificationProgress()

    fun startSmsVerificationProgress()

    fun showSmsVerificationError(text: String)
}
