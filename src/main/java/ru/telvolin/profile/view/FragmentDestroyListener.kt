/*
 * Refetches the profile when certain fragments are destroyed, with flags that depend on which
 * fragment went away.
 */
package ru.telvolin.profile.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.telvolin.profile.ui.junior.JuniorFragment
import ru.telvolin.profile.ui.premium.PremiumFragment

internal class FragmentDestroyListener(private val view: MtsProfileView) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        // This is matched by simple class name rather than by class, and it returns early, so the
        // child fragments are not checked.
        when (f.javaClass.simpleName) {
            "BottomCashbackDialog" -> {
                view.viewModel.fetchProfile(true, false)
                return
            }
        }
        // Every child that is a junior fragment refetches without premium, and every premium child
        // refetches with premium.
        f.childFragmentManager.fragments.forEach {
            when (it.javaClass) {
                JuniorFragment::class.java -> view.viewModel.fetchProfile(false, false)
                PremiumFragment::class.java -> view.viewModel.fetchProfile(false, true)
            }
        }
    }
}
