/*
 * Adapts a list of ScanCardScreenType to ViewPager2 pages. Each entry becomes a page at the same
 * index, with a fragment and a tab title chosen by the entry's type. Listing a type twice gives
 * two pages of it, and an empty list gives no pages.
 */
package ru.telvolin.paysdk.presentation.scan.adapters

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.presentation.scan.camera.CameraScanCardFragment
import ru.telvolin.paysdk.presentation.scan.model.ScanCardScreenType
import ru.telvolin.paysdk.presentation.scan.nfc.NfcScanCardFragment

/** One page per way of reading the card (camera, NFC), in the given order. */
internal class ScanCardRootViewPagerAdapter(
    fragment: Fragment,
    private val screens: List<ScanCardScreenType>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = screens.size

    /**
     * Returns a new fragment on each call; FragmentStateAdapter keeps and restores page state
     * itself. A position outside the list throws.
     */
    override fun createFragment(position: Int): Fragment = when (screens[position]) {
        ScanCardScreenType.CAMERA -> CameraScanCardFragment()
        ScanCardScreenType.NFC -> NfcScanCardFragment()
    }

    @StringRes
    fun getFragmentTitleResId(position: Int): Int = when (screens[position]) {
        ScanCardScreenType.CAMERA -> R.string.pay_sdk_mts_pay_title_scan_fragment_camera
        ScanCardScreenType.NFC -> R.string.pay_sdk_mts_pay_title_scan_fragment_nfc
    }
}
