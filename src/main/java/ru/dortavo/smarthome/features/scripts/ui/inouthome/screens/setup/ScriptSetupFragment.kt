/*
 * Shows the in/out-home script setup screen by rebuilding each Ready state into a Groupie list: a
 * header, one card per device action, a group-setup button, an optional notification and a save
 * button. Every click in the list, the toolbar or the warning dialog becomes a
 * ScriptSetupViewModel.Action, so the fragment keeps no script data of its own. The
 * LaunchActionConfiguration effect opens a modal page hosting SwitchSetupFragment for one device
 * type. Edits from it arrive through onDeviceSwitchesChanged and go back to the view model. The
 * adapter field is shared by onViewCreated and collectUiState, and it is detached from the
 * RecyclerView when the view lifecycle ends.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.MTSModalPage
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.withData
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.databinding.FragmentScriptInOutHomeSetupBinding
import ru.dortavo.smarthome.databinding.ItemScriptsInOutSetupDeviceActionBinding
import ru.dortavo.smarthome.databinding.ItemScriptsInOutSetupDeviceGroupButtonBinding
import ru.dortavo.smarthome.databinding.ItemScriptsInOutSetupDeviceHeaderBinding
import ru.dortavo.smarthome.databinding.ItemScriptsInOutSetupSaveButtonBinding
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.scripts.ScriptsComponentHolder
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch

/**
 * Implements SwitchSetupListener so the switch editor opened from collectEffects has a place to
 * report edits back to this screen.
 */
class ScriptSetupFragment :
    BaseFragment<ScriptSetupViewModel>(
        ScriptSetupViewModel::class,
        R.layout.fragment_script_in_out_home_setup
    ),
    SwitchSetupListener {

    private val views by viewBinding(FragmentScriptInOutHomeSetupBinding::class.java)
    /**
     * Created with the fragment rather than with its view, so it can outlive a view hierarchy; the
     * onDestroy observer in onViewCreated unhooks it from each RecyclerView it was set on.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        ScriptsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, rows swap without change or move animations on every rebuild from
        // a Ready state.
        views.rvScriptSetup.itemAnimator = null
        collectUiState()
        collectEffects()

        // Every toolbar menu item maps to Cancel; the view model decides what cancelling does.
        views.tlbScriptSetup.setOnMenuItemClickListener {
            viewModel.handleAction(ScriptSetupViewModel.Action.Cancel)
        }

        views.rvScriptSetup.adapter = adapter
        // The RecyclerView is captured in a local so the observer clears exactly this view's
        // adapter without going through the binding during view destruction. Setting the adapter
        // to null unregisters the RecyclerView from the fragment-scoped adapter.
        val recyclerView = views.rvScriptSetup
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })
        // recycleChildrenOnDetach sends child views to the recycled pool when the RecyclerView is
        // detached from the window.
        views.rvScriptSetup.layoutManager = LinearLayoutManager(requireActivity()).apply {
            recycleChildrenOnDetach = true
        }
    }

    private fun collectUiState() {
        collectOnStart(viewModel.uiState) { uiState ->
            when (uiState) {
                // Non-Ready states leave the last list shown untouched.
                ScriptSetupViewModel.UiState.Loading,
                ScriptSetupViewModel.UiState.Error,
                ScriptSetupViewModel.UiState.Done -> Unit

                is ScriptSetupViewModel.UiState.Ready -> {
                    // updateAsync diffs the new list against the current one off the main thread,
                    // using each item's getId and hasSameContentAs to decide which rows are kept,
                    // moved or rebound.
                    adapter.updateAsync(
                        buildList<Group> {
                            add(
                                DeviceSetupHeader(
                                    header = uiState.header,
                                    description = uiState.description
                                )
                            )
                            // One card per action. Each click lambda captures its own action's
                            // type, so the view model learns which device type was tapped.
                            addAll(
                                uiState.actions.map { action ->
                                    DeviceSetupActionCell(
                                        action = action,
                                        onActionClick = {
                                            viewModel.handleAction(
                                                ScriptSetupViewModel.Action.HandleActionClicked(
                                                    deviceType = action.type
                                                )
                                            )
                                        }
                                    )
                                }
                            )
                            add(
                                DeviceSetupGroupButton(
                                    onGroupSetupClick = {
                                        viewModel.handleAction(
                                            ScriptSetupViewModel.Action.HandleGroupSetupClicked
                                        )
                                    }
                                )
                            )
                            // The notification group is optional. When present, it sits between
                            // the group button and the save button.
                            uiState.getNotification?.let(::add)
                            add(
                                SaveScriptButton(
                                    onSaveButtonClicked = {
                                        viewModel.handleAction(ScriptSetupViewModel.Action.Save)
                                    }
                                )
                            )
                        }
                    )

                    // Ask the user to confirm saving despite the warning
                    uiState.warning?.let { warning ->
                        viewModel.router.navigateTo(
                            SimpleModalScreen(
                                title = warning.title,
                                message = warning.subTitle,
                                primaryAction = ActionUi(
                                    title = getString(R.string.scripts_in_out_home_setup_save),
                                    onClick = {
                                        viewModel.handleAction(ScriptSetupViewModel.Action.HandleWarning.ProceedDespiteWarning)
                                    }
                                ),
                                secondaryAction = ActionUi(
                                    title = getString(R.string.cancel),
                                    onClick = {
                                        viewModel.handleAction(ScriptSetupViewModel.Action.HandleWarning.CancelDueToWarning)
                                    }
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    private fun collectEffects() {
        // LaunchActionConfiguration is handled here because it needs childFragmentManager; every
        // other effect goes to a new EffectCollector built on the view model.
        collectOnStart(viewModel.effects) { effect ->
            when (effect) {
                is ScriptSetupViewModel.Effect.LaunchActionConfiguration -> {
                    // The Args hand the editor the script type, the device type and the current
                    // switch map. The page is added to childFragmentManager under
                    // SWITCH_SETUP_TAG.
                    MTSModalPage.Builder()
                        .title(effect.pageTitle)
                        .subtitle(effect.pageSubtitle)
                        .forceTitle(true)
                        .isHandleVisible(true)
                        .fragment(
                            fragment = SwitchSetupFragment().withData(
                                SwitchSetupFragment.Args(
                                    scriptType = effect.scriptType,
                                    deviceType = effect.deviceType,
                                    actionSwitchMap = effect.actionSwitchMap
                                )
                            )
                        )
                        .build()
                        .show(childFragmentManager, SWITCH_SETUP_TAG)
                }
                else -> EffectCollector(viewModel).emit(effect)
            }
        }
    }

    /**
     * Receives one device type with its edited switches and forwards both unchanged as
     * UpdateDeviceGroupSwitches; the new list returns through the next Ready state.
     */
    override fun onDeviceSwitchesChanged(@Device.CommonType deviceType: Int, switches: List<ScriptActionSwitch>) {
        viewModel.handleAction(
            ScriptSetupViewModel.Action.UpdateDeviceGroupSwitches(
                deviceType = deviceType,
                switches = switches
            )
        )
    }

    /**
     * Static top row with no id or content override, so Groupie's default identity decides whether
     * the diff reuses it.
     */
    private class DeviceSetupHeader(
        private val header: String,
        private val description: String
    ) : BindableItem<ItemScriptsInOutSetupDeviceHeaderBinding>() {
        override fun bind(views: ItemScriptsInOutSetupDeviceHeaderBinding, position: Int) {
            views.tvHeader.text = header
            views.tvDescription.text = description
        }

        override fun initializeViewBinding(view: View): ItemScriptsInOutSetupDeviceHeaderBinding {
            return ItemScriptsInOutSetupDeviceHeaderBinding.bind(view)
        }

        override fun getLayout(): Int {
            return R.layout.item_scripts_in_out_setup_device_header
        }
    }

    /**
     * Cards are identified by device type: getId returns action.type, so after a rebuild a card
     * with the same type is matched to its old row. hasSameContentAs then compares the whole
     * action with ==. For example, an action of type 3 whose subtitle changed keeps its row and is
     * only rebound.
     */
    private class DeviceSetupActionCell(
        private val action: ScriptSetupViewModel.UiState.Ready.Action,
        private val onActionClick: () -> Unit
    ) : BindableItem<ItemScriptsInOutSetupDeviceActionBinding>() {
        override fun bind(views: ItemScriptsInOutSetupDeviceActionBinding, position: Int) {
            // The listener is set again on every bind because a recycled view may still hold
            // another action's lambda.
            views.cardAction.setOnSingleClickListener { onActionClick() }

            views.clAction.setLeftDrawable(action.iconRes)
            views.clAction.title = action.title
            views.clAction.subtitle = action.subTitle
        }

        override fun initializeViewBinding(view: View): ItemScriptsInOutSetupDeviceActionBinding {
            return ItemScriptsInOutSetupDeviceActionBinding.bind(view)
        }

        override fun getId(): Long = action.type.toLong()

        override fun hasSameContentAs(other: Item<*>): Boolean {
            return other is DeviceSetupActionCell && other.action == action
        }

        override fun getLayout(): Int {
            return R.layout.item_scripts_in_out_setup_device_action
        }
    }

    /**
     * The click listener is attached once, when the binding is created for a new view, and bind
     * does nothing. The lambda that view calls is the one from the item that created it.
     */
    private class DeviceSetupGroupButton(
        private val onGroupSetupClick: () -> Unit
    ) : BindableItem<ItemScriptsInOutSetupDeviceGroupButtonBinding>() {
        override fun initializeViewBinding(view: View): ItemScriptsInOutSetupDeviceGroupButtonBinding {
            return ItemScriptsInOutSetupDeviceGroupButtonBinding.bind(view).apply {
                btnSetupGroups.setOnSingleClickListener { onGroupSetupClick() }
            }
        }

        override fun bind(views: ItemScriptsInOutSetupDeviceGroupButtonBinding, position: Int) = Unit

        override fun getLayout(): Int = R.layout.item_scripts_in_out_setup_device_group_button
    }

    /**
     * The whole root view is the click target. As with the group button, its listener is set only
     * when the binding is created.
     */
    private class SaveScriptButton(
        private val onSaveButtonClicked: () -> Unit
    ) : BindableItem<ItemScriptsInOutSetupSaveButtonBinding>() {
        override fun initializeViewBinding(view: View): ItemScriptsInOutSetupSaveButtonBinding {
            return ItemScriptsInOutSetupSaveButtonBinding.bind(view).apply {
                root.setOnSingleClickListener { onSaveButtonClicked() }
            }
        }

        override fun bind(views: ItemScriptsInOutSetupSaveButtonBinding, position: Int) = Unit
        override fun getLayout(): Int = R.layout.item_scripts_in_out_setup_save_button
    }

    private companion object {
        /**
         * Tag under which the switch editor modal is added to childFragmentManager.
         */
        const val SWITCH_SETUP_TAG = "switch-setup"
    }
}
