/*
 * Returns a fragment's parent fragment, or null for a fragment attached directly to an activity.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

object ParentFragmentGetter : (Fragment) -> Fragment? {
    override fun invoke(fragment: Fragment): Fragment? = fragment.parentFragment
}
