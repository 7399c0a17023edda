package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

/**
 * Always returns the same Fragment instance it was built with.
 */
class FragmentProvider3(private val fragmentProvider: Fragment) :
    () -> Fragment {

    override fun invoke(): Fragment {
        return fragmentProvider
    }
}
