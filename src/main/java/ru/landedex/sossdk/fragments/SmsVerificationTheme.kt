/*
 * Holds the two button colours for the SMS verification screen.
 */
package ru.landedex.sossdk.fragments

data class SmsVerificationTheme(
        val activeBtnColor: Int,
        val disableBtnColor: Int
)
