/*
 * Supplies the fragment it was built with on every invocation.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

class FragmentProvider2(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke() = fragment
}
