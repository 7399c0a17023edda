/*
 * Creates a new ShowImageFragment on every call, taking no arguments.
 */
package ru.telvolin.support_chat

object ShowImageFragmentFactory : () -> ShowImageFragment {
    override fun invoke(): ShowImageFragment {
        return ShowImageFragment()
    }
}
