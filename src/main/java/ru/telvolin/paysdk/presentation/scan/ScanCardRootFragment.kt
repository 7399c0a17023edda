/*
 * Hosts the card scanning screen: camera and NFC pages in a ViewPager2 with a synced TabLayout.
 * onCreate obtains the view model from an injected factory and registers it as a lifecycle
 * observer, so it must run before the view callbacks use viewModel. onViewCreated builds the page
 * list from device capabilities, wires the adapter and tab mediator, sets the title callbacks and
 * selects the first page after layout. Back and close actions are forwarded to the view model.
 */
package ru.telvolin.paysdk.presentation.scan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.telvolin.nfccardreader.NfcCardReader
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.contracts.MTSPayScreenMode
import ru.telvolin.paysdk.ext.isScanCardCameraAvailable
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.scan.adapters.ScanCardRootViewPagerAdapter
import ru.telvolin.paysdk.presentation.scan.model.ScanCardScreenType
import ru.telvolin.paysdkuikit.ext.extPaySdkHideKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.title.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleTextWithBackArrow

internal class ScanCardRootFragment :
    PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_scan_card_root) {

    private lateinit var viewModel: ScanCardRootFragmentViewModel

    private lateinit var tableLayout: TabLayout
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var simpleViewPager: ViewPager2
    private lateinit var simpleAdapter: ScanCardRootViewPagerAdapter

    override fun screenMode(): MTSPayScreenMode = MTSPayScreenMode.TOP

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ScanCardRootFragmentViewModelInjection.provideScanCardRootFragmentViewModelFactory()
        )[ScanCardRootFragmentViewModelImpl::class.java]

        with(lifecycle) {
            // The field is typed as the interface, so it is cast to the Impl class that was
            // requested from ViewModelProvider in order to register it as an observer.
            addObserver(viewModel as ScanCardRootFragmentViewModelImpl)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()
        tableLayout = view.findViewById(R.id.paySdkMtsPayUiTabSimpleInit)
        simpleViewPager = view.findViewById<ViewPager2>(R.id.paySdkMtsPayUiSimpleViewPager2).apply {
            // ViewPager2's first child is its internal RecyclerView; turning off its overscroll
            // removes the edge glow, and the childCount check avoids reading a missing child.
            if (childCount > 0) (getChildAt(0) as RecyclerView).overScrollMode =
                View.OVER_SCROLL_NEVER
        }

        val configTabBar = configTabBar()
        // The tab strip shows only with two or more sources. With one source, for example camera
        // only, the page shows without tabs; with none, the adapter receives an empty list.
        tableLayout.extPaySdkViewSetVisible(configTabBar.size > 1)

        simpleAdapter = ScanCardRootViewPagerAdapter(this, configTabBar)
        simpleViewPager.adapter = simpleAdapter
        TabLayoutMediator(
            tableLayout,
            simpleViewPager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.setText(simpleAdapter.getFragmentTitleResId(position))
            },
        ).attach()

        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        // initTitle, called just below, sets another close listener on the same view.
        titleView.setOnClosePressed {
            viewModel.onBackPressed()
            requireActivity().finish()
        }
        initTitle()

        simpleViewPager.apply {
            // Posting defers the selection until after layout, so it applies once the pages are
            // attached; false jumps to page 0 without a scroll animation.
            post {
                tableLayout.selectTab(tableLayout.getTabAt(0), true)
                simpleViewPager.setCurrentItem(0, false)
            }
        }
    }

    private fun initTitle() {
        titleView.apply {
            setTitleType(PaySdkUiKitTitleTextWithBackArrow(R.string.pay_sdk_mts_pay_title_scan_fragment))

            setOnBackPressed {
                viewModel.onBackPressed()
            }
            setOnClosePressed {
                // The activity is finished before the view model is notified; onClosePressed in
                // the Impl does nothing.
                requireActivity().finish()
                viewModel.onClosePressed()
            }
        }
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun configTabBar(): List<ScanCardScreenType> {
        val items = mutableListOf<ScanCardScreenType>()
        // Camera is added first, so it takes position 0 and is selected initially. A device with
        // both gives [CAMERA, NFC] with visible tabs; NFC only gives [NFC] with tabs hidden.
        if (isScanCardCameraAvailable(requireContext())) {
            items.add(ScanCardScreenType.CAMERA)
        }
        if (NfcCardReader.isNfcAvailable(requireContext())) {
            items.add(ScanCardScreenType.NFC)
        }
        return items
    }

    override fun onResume() {
        super.onResume()
        // Hides the soft keyboard on every resume, so one left open by an earlier screen does not
        // cover the scanner.
        requireView().extPaySdkHideKeyboard()
    }

    companion object {
        internal const val TAG_PAY_SDK_FRAGMENT_SCAN_CARD_ROOT: String = "ScanCardRootFragment"

        @JvmStatic
        public fun newInstance(): Fragment = ScanCardRootFragment()
    }

}
