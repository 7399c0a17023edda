/*
 * Supplies two pages to a ViewPager2 from a list built when the adapter is created: personal
 * services at position 0 and business services at position 1.
 */
package ru.telvolin.profile.ui.allApps;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AllServicesPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments = CollectionsKt.listOf(
            new PersonalServicesFragment(),
            new BusinessServicesFragment()
    );

    public AllServicesPagerAdapter(ProfileAllServicesFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getItemCount() {
        // Fixed at 2 to match the size of the fragments list; both must change together.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the pre-built instance for the position; a position outside 0..1 throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
