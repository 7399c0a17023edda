/*
 * No-argument callback that forwards a back press to the activity hosting the fragment.
 */
package ru.telvolin.support_chat

class ActivityBackPressAction(
    private val fragment: AppealsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
