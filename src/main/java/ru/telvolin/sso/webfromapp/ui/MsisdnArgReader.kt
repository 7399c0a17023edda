/*
 * Returns AuthFormFragment's msisdn argument, or null when it is absent.
 */
package ru.telvolin.sso.webfromapp.ui

internal class MsisdnArgReader(private val fragment: AuthFormFragment) : () -> String? {
    override fun invoke(): String? {
        return fragment.arguments?.getString("arg_msisdn")
    }
}
