/*
 * Casts the fragment to OnBackPressedDispatcherOwner and returns null when the fragment does not
 * implement that interface.
 */
package ru.telvolin.support_chat

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.fragment.app.Fragment

object FragmentToBackPressedOwner : (Fragment) -> OnBackPressedDispatcherOwner? {
    override fun invoke(fragment: Fragment): OnBackPressedDispatcherOwner? {
        return fragment as? OnBackPressedDispatcherOwner
    }
}
