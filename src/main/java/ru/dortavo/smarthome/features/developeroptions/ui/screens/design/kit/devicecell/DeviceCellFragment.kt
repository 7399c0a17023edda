/*
 * Shows a device-cell demo screen: a list bound to the view model's state, with a modal bottom
 * sheet holding the display settings placed over it. onViewCreated sizes and decorates the list,
 * wires the state into it, then adds the bottom sheet.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.MTSModalPageBottomSheetFragment
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SimpleItemDecoration
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitDeviceCellBinding
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.devicecell.settings.DeviceCellSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class DeviceCellFragment : BaseFragment<DeviceCellViewModel>(DeviceCellViewModel::class, R.layout.fragment_ui_kit_device_cell) {

    private val binding by viewBinding<FragmentUiKitDeviceCellBinding>()
    private val adapter = GroupieAdapter()

    override fun injectDependencies() = DeveloperOptionsComponentHolder.screenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        handleState()
        setupBottomSheet()
    }

    private fun setupRecyclerView() {
        binding.rvUiKitDeviceCell.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The horizontal margin is a quarter of the screen width minus twice the item
                // offset in px. For example, a 1080 px wide screen gives 270 before that
                // subtraction. If the context or its resources are null, the margin falls back to
                // 0.
                val margin =
                    context?.resources?.displayMetrics?.widthPixels
                        ?.div(MARGIN_DIVIDER)
                        ?.minus(fromDpToPx(ITEM_OFFSET_DP * 2)) ?: DEFAULT_MARGIN
                setMargins(
                    margin,
                    DEFAULT_MARGIN,
                    margin,
                    DEFAULT_MARGIN,
                )
            }
            // This is the fragment's own GroupieAdapter, not a property of the RecyclerView scope.
            // handleState later passes the same instance to the content handler.
            adapter = this@DeviceCellFragment.adapter
            // Each cell gets the same 8 dp offset on all four sides.
            addItemDecoration(
                SimpleItemDecoration(
                    fromDpToPx(ITEM_OFFSET_DP),
                    fromDpToPx(ITEM_OFFSET_DP),
                    fromDpToPx(ITEM_OFFSET_DP),
                    fromDpToPx(ITEM_OFFSET_DP),
                ),
            )
        }
    }

    private fun handleState() {
        // The handler gets the list, the empty view and the progress view. The trailing lambda is
        // empty, so nothing extra happens per state. handle(viewModel.state) starts consuming the
        // state with this fragment as lifecycle owner.
        RecyclerListContentHandler(
            lifecycleOwner = this,
            adapter = adapter,
            recycler = binding.rvUiKitDeviceCell,
            emptyView = binding.esUiKitDeviceCell,
            progressView = binding.pbUiKitDeviceCell,
        ) {}.apply { handle(viewModel.state) }
    }

    @Suppress("MagicNumber")
    private fun setupBottomSheet() {
        // After recreation the child fragment manager restores the sheet itself. Adding it only
        // when the container is empty keeps a second sheet from stacking on top.
        if (childFragmentManager.findFragmentById(R.id.container_ui_kit_device_cell) == null) {
        childFragmentManager.beginTransaction()
            .add(
                R.id.container_ui_kit_device_cell,
                MTSModalPageBottomSheetFragment(
                    title = getString(R.string.demo_app_display_settings),
                    backgroundColor = R.color.background_primary_elevated,
                    isPeekHeightStatic = true,
                    content = DeviceCellSettingsFragment(),
                ),
            )
            .addToBackStack(null)
            .commit()
        }
        // This runs on every view creation, including when the sheet was restored rather than
        // added.
        BaseUiKitSettingsFragment.applyModalSettings(binding.containerUiKitDeviceCell)
    }

    /**
     * MARGIN_DIVIDER and ITEM_OFFSET_DP feed the margin and decoration above. DEFAULT_MARGIN is
     * used for the vertical margins and for the fallback.
     */
    private companion object {
        private const val MARGIN_DIVIDER = 4
        private const val ITEM_OFFSET_DP = 8
        private const val DEFAULT_MARGIN = 0
    }
}
