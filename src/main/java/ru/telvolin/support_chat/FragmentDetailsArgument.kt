/*
 * Reads the fragment's String argument details and throws IllegalArgumentException when it is
 * missing or not a String.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

class FragmentDetailsArgument(val fragment: Fragment) : () -> String {
    override fun invoke(): String = fragment.arguments?.get("details") as? String
        ?: throw IllegalArgumentException("details")
}
