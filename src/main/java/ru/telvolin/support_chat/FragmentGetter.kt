/*
 * Function object that returns the fragment it was constructed with on every call.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

class FragmentGetter(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
