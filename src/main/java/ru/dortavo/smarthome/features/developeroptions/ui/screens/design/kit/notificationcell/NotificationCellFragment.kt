/*
 * Shows one sample notification cell in a list under a modal bottom sheet that hosts a settings
 * fragment. onViewCreated adds the sheet first, and only when the container is empty. It then
 * wires the list adapter and hands the view model's state flow to a list content handler, together
 * with the recycler, the empty view and the progress bar. The cell data comes from the view model,
 * which wraps a feature-scoped holder.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell

import android.os.Bundle
import android.view.View
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.MTSModalPageBottomSheetFragment
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitNotificationCellBinding
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.notificationcell.settings.NotificationCellSettingsFragment
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsFragment

class NotificationCellFragment :
    BaseFragment<NotificationCellViewModel>(
        NotificationCellViewModel::class,
        R.layout.fragment_ui_kit_notification_cell
    ) {

    private val binding: FragmentUiKitNotificationCellBinding by viewBinding(FragmentUiKitNotificationCellBinding::class.java)
    /**
     * Created with the fragment, not the view, so a recreated view reattaches the same adapter.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        handleState()
    }

    private fun setupBottomSheet() {
        // After a view is recreated the child fragment manager has already restored the sheet, so
        // this check keeps a second one from stacking on top.
        if (childFragmentManager.findFragmentById(R.id.container_ui_kit_notification_cell) == null) {
        childFragmentManager.beginTransaction()
            .add(
                R.id.container_ui_kit_notification_cell,
                MTSModalPageBottomSheetFragment(
                    title = getString(R.string.demo_app_display_settings),
                    isPeekHeightStatic = true,
                    backgroundColor = R.color.background_primary_elevated,
                    content = NotificationCellSettingsFragment()
                )
            ).addToBackStack(null).commit()
        }
        // Runs outside the check, so the container is configured on every view creation, including
        // when the sheet was restored.
        BaseUiKitSettingsFragment.applyModalSettings(binding.containerUiKitNotificationCell)
    }

    private fun handleState() {
        binding.rvUiKitNotificationCell.adapter = adapter
        RecyclerListContentHandler(
            lifecycleOwner = this,
            adapter = adapter,
            recycler = binding.rvUiKitNotificationCell,
            emptyView = binding.esUiKitNotificationCell,
            progressView = binding.pbUiKitNotificationCell,
            emptyModel = null,
            errorAction = {}
        ).handle(viewModel.state)
    }
}
