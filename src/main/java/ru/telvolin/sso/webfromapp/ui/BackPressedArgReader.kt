/*
 * Lazy initializer that reads AccountsFragment's back-pressed flag, defaulting to false when it is
 * absent.
 */
package ru.telvolin.sso.webfromapp.ui

internal class BackPressedArgReader(private val fragment: AccountsFragment): () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.arguments?.getBoolean(
            "arg_is_back_pressed",
            false)
            ?: false
    }

}
