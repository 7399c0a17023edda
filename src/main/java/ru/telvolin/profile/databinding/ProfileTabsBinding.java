/*
 * Binds a tabbed section made of a constraint layout root, a tab layout and a ViewPager2, with the
 * root returned from getRoot.
 */
package ru.telvolin.profile.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.telvolin.design.TabLayout;

public final class ProfileTabsBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ProfileTabsBinding(ConstraintLayout rootLayout, TabLayout tabLayout,
                              ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Callers reach the tabs and pager through their fields; getRoot yields only the constraint
     * layout.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
