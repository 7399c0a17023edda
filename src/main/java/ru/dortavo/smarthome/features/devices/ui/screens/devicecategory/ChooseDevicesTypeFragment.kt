/*
 * Shows either device categories or the partner list in a grid, depending on the tab position
 * passed to newInstance. The view model reads that position under the key "data". onViewCreated
 * first sets up the grid. It then hands the view model's state flow to a
 * RecyclerListContentHandler, together with the recycler, empty view and progress view. It also
 * passes lambdas that build the empty and error screens, and every one of those screens retries
 * through viewModel.sync().
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.FlowLifecycleBinder
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.navigation.withArguments
import ru.dortavo.smarthome.databinding.FragmentChooseDevicesBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.CategoryViewType
import ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content.ChooseDeviceCategoryDecorator
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner.PartnerListErrorUi

class ChooseDevicesTypeFragment :
    BaseFragment<ChooseDevicesTypeViewModel>(
        viewModelClass = ChooseDevicesTypeViewModel::class,
        layoutId = R.layout.fragment_choose_devices
    ),
    FlowLifecycleBinder {

    private val binding: FragmentChooseDevicesBinding by viewBinding(FragmentChooseDevicesBinding::class.java)

    private val adapter = GroupieAdapter()

    /**
     * Gives FlowLifecycleBinder the view's lifecycle instead of the fragment's, so the binding
     * follows the view being created and destroyed.
     */
    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init list
        initializeList()

        with(binding) {
            // The anonymous subclass is created only to call handle on it, which connects the
            // state flow to the recycler, empty and progress views for this view's lifecycle.
            object : RecyclerListContentHandler(
                lifecycleOwner = viewLifecycleOwner,
                adapter = adapter,
                recycler = rvChooseDevice,
                emptyView = esChooseDevice,
                progressView = pbChooseDevice,
                getEmptyModel = { resolveEmptyScreen() },
                getErrorModel = { resolveErrorScreen(it) }
            ) {}
                .handle(viewModel.state)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached here from the
        // RecyclerView that is being destroyed.
        binding.rvChooseDevice.adapter = null
    }

    private fun initializeList() {
        val rvChooseDevice = binding.rvChooseDevice
        rvChooseDevice.addItemDecoration(ChooseDeviceCategoryDecorator())
        val manager = GridLayoutManager(requireContext(), CategoryViewType.spanCount)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Each item's view type is used as an index into CategoryViewType.entries to find
                // its span size, so the adapter must already be attached when layout asks for it.
                val groupIndex = rvChooseDevice.adapter!!
                    .getItemViewType(position)

                // view types outside the known categories take the full row
                return if (groupIndex >= CategoryViewType.entries.size) {
                    CategoryViewType.spanCount
                } else CategoryViewType.entries[groupIndex].spanSize
            }
        }
        rvChooseDevice.layoutManager = manager
        rvChooseDevice.adapter = adapter
    }

    /**
     * On the partner tab, the screen depends on the error. On the other tab, one fixed screen is
     * shown whatever the error is, including null.
     */
    private fun resolveErrorScreen(error: Throwable? = null): EmptyScreenUi {
        if (viewModel.isPartnerTabSelected()) {
            return resolvePartnersErrorScreen(error)
        }

        return EmptyScreenUi(
            title = getString(R.string.device_with_partner_empty_screen_title),
            text = getString(R.string.device_with_partner_empty_mts_screen_text),
            image = R.drawable.img_no_notifications,
            primaryAction = ActionUi(
                title = getString(R.string.refresh),
                onClick = { viewModel.sync() }
            )
        )
    }

    private fun resolvePartnersErrorScreen(error: Throwable? = null): EmptyScreenUi {
        val resolvedError = PartnerListErrorUi.resolveErrorUi(error)
        return EmptyScreenUi(
            title = getString(resolvedError.titleRes),
            text = getString(resolvedError.descriptionRes),
            image = resolvedError.iconRes,
            primaryAction = ActionUi(
                title = getString(resolvedError.actionRes),
                onClick = { viewModel.sync() }
            )
        )
    }

    /**
     * The empty state reuses the error path with null, so on the partner tab PartnerListErrorUi
     * decides what to show when there is no error.
     */
    private fun resolveEmptyScreen(): EmptyScreenUi = resolveErrorScreen(null)

    companion object {

        // The position is stored under "data", and ChooseDevicesTypeViewModel.obtainArguments
        // compares it with its partner tab number.
        fun newInstance(position: Int): Fragment = ChooseDevicesTypeFragment().withArguments {
            it.putInt("data", position)
        }
    }
}
