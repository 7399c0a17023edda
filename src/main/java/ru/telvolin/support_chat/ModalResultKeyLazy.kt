/*
 * Reads the result key from the fragment arguments, throwing IllegalArgumentException with the
 * lookup key when absent or non-String.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

class ModalResultKeyLazy(
    private val fragment: Fragment,
) : () -> String {

    override fun invoke(): String = (fragment.arguments?.get(RESULT_KEY) as? String
        ?: throw IllegalArgumentException(RESULT_KEY))

    private companion object {
        private const val RESULT_KEY = "ChatModalActionFragment:result_key"
    }
}
