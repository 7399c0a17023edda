/*
 * Reads the from_home Boolean argument, throwing IllegalArgumentException when it is absent, null
 * or not a Boolean.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

class FromHomeArgument(private val fragment: Fragment) : () -> Boolean {
    override operator fun invoke(): Boolean =
        fragment.arguments?.get("from_home") as? Boolean ?: throw IllegalArgumentException("from_home".toString())
}
