/*
 * Developer screen for choosing which backend host the app talks to, which configuration each
 * external SDK integration uses, and whether SSL checking and a restart after changes are on.
 * Every emission of the view model's uiState rebuilds the full item list from three sections
 * (hosts, SDKs, settings) and passes it to one GroupieAdapter, which diffs it against the rows
 * already shown. Row callbacks only forward the user's choice to the view model, and the fragment
 * keeps no selection of its own, so the rows show whatever uiState last emitted. Apply-button
 * enablement comes from a separate flow, and back presses are sent to the view model.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.serverchanger

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.MtsSdkCheckoutConfig
import ru.dortavo.smarthome.MtsSdkConfig
import ru.dortavo.smarthome.MtsSdkSupportConfig
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.groupie.SecondaryTitleUI
import ru.dortavo.smarthome.core.ui.groupie.SeparatorUI
import ru.dortavo.smarthome.core.ui.groupie.SettingsDescriptionUI
import ru.dortavo.smarthome.core.ui.groupie.SettingsRadioGroupUI
import ru.dortavo.smarthome.core.ui.groupie.SimpleCellUi
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchItemUi
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsComponentHolder
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentServerchangerBinding

/**
 * BaseFragment receives the view model class and the layout to inflate, and exposes the resulting
 * viewModel.
 */
class ServerChangerFragment :
    BaseFragment<ServerChangerViewModel>(ServerChangerViewModel::class, R.layout.fragment_serverchanger) {

    /**
     * Read only from onViewCreated onward, once the layout has been inflated.
     */
    private val binding: FragmentServerchangerBinding by viewBinding()

    /**
     * One adapter for the fragment's lifetime; each state emission replaces its contents through
     * update rather than creating a new adapter.
     */
    private val adapter = GroupieAdapter()

    /**
     * Lazy because getString needs the fragment attached to a context, which is not yet true while
     * fields are initialised. mapOf keeps insertion order, so the predefined hosts are listed in
     * the order written here. Keys are display labels, so two resources resolving to the same text
     * would collapse into one entry.
     */
    private val defaultHosts: Map<String, BackendHost> by lazy {
        mapOf(
            getString(R.string.server_changer_prod) to BackendHost.prod,
            getString(R.string.server_changer_stage) to BackendHost.stage,
            getString(R.string.server_changer_dev02) to BackendHost.dev02,
            getString(R.string.server_changer_test) to BackendHost.test,
            getString(R.string.server_changer_int) to BackendHost.int,
        )
    }

    /**
     * Built once from the predefined configs. SOS, polls, analytics and pay all share this list
     * and match the selection by value, checkout matches by name, and support chat matches by
     * value.
     */
    private val sdkOptions = MtsSdkConfig.PREDEFINED.map { it.value }
    private val sdkCheckoutOptions = MtsSdkCheckoutConfig.PREDEFINED.map { it.name }
    private val sdkSupportOptions = MtsSdkSupportConfig.PREDEFINED.map { it.value }

    /**
     * Fills the injected fields, including the view model factory, from the developer-options
     * screen component.
     */
    override fun injectDependencies() {
        DeveloperOptionsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and is not stacked again if the view is recreated.
        setupBackPressHandler()
        // The adapter is attached before collection starts, so the first update already has a
        // RecyclerView to render into.
        setupRecyclerView(requireContext())

        // Apply is the only path that commits the choices; rows just change the pending state in
        // the view model.
        binding.btnApply.setOnSingleClickListener { viewModel.apply() }

        // The order of the addAll calls fixes the on-screen order: hosts first, then SDK groups,
        // then settings.
        collectOnStart(viewModel.uiState) { state ->
            adapter.update(
                buildList {
                    addAll(formHostSection(viewModel, state))

                    addAll(formSdkSection(viewModel, state))

                    addAll(formSettingsSection(viewModel, state))
                }
            )
        }

        // Kept apart from uiState, so toggling the button does not rebuild the list.
        collectOnStart(viewModel.applyButtonEnabled) { isEnabled ->
            binding.btnApply.isEnabled = isEnabled
        }
    }

    private fun setupBackPressHandler() {
        // While this enabled callback is registered it consumes every back press, so default back
        // navigation does not run and the view model alone decides what happens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
    }

    /**
     * Decoration keys on view types. Groupie items use their layout id as view type by default, so
     * rows built from these layouts are drawn on a section card background.
     */
    private fun setupRecyclerView(context: Context) {
        binding.rvServerChangerItems.adapter = adapter

        binding.rvServerChangerItems.addItemDecoration(
            SectionCardLayerDecoration(
                context = context,
                viewTypes = *intArrayOf(
                    R.layout.item_added_host,
                    R.layout.item_host,
                    R.layout.item_cell_counter_with_data,
                    R.layout.item_settings_radio_group,
                    R.layout.item_cell_switch_with_progress
                )
            )
        )
    }

    /**
     * Title row with an add action, then the predefined hosts, then the user-added URLs. A row is
     * marked selected when its host equals uiState.selectedHost.
     */
    private fun formHostSection(viewModel: ServerChangerViewModel, uiState: ServerChangerUiState) =
        buildList<BindableItem<out ViewBinding>> {
            val title = getString(R.string.server_changer_smarthome)
            val actionTitle = getString(R.string.server_changer_add)
            add(
                SecondaryTitleUI(
                    title = title,
                    actionText = actionTitle,
                    onIconClick = { viewModel.showAdditionalBackendUrlDialog() },
                )
            )

            // Predefined hosts are passed isAddedHost = false, while still getting the same remove
            // callback as added hosts.
            defaultHosts.forEach { (hostName, host) ->
                val name = hostName
                val value = host
                val isSelected = uiState.selectedHost == value

                add(
                    HostUi(
                        hostName = name,
                        host = value,
                        isSelected = isSelected,
                        onChooseClick = { viewModel.selectBackendHost(it) },
                        isAddedHost = false,
                        onRemoveClick = { viewModel.removeAdditionalBackendUrl(it) },
                    )
                )
            }

            // Added URLs carry an empty label and isAddedHost = true. If an added URL equals a
            // predefined host, both rows show as selected.
            uiState.additionalBackendUrlList.forEach { host ->
                val value = host
                val isSelected = uiState.selectedHost == value

                add(
                    HostUi(
                        hostName = "",
                        host = value,
                        isAddedHost = true,
                        isSelected = isSelected,
                        onChooseClick = { viewModel.selectBackendHost(it) },
                        onRemoveClick = { viewModel.removeAdditionalBackendUrl(it) },
                    )
                )
            }
        }

    /**
     * Six SDK groups separated by SeparatorUI rows; each group turns the chosen option string back
     * into the config type its setter expects.
     */
    private fun formSdkSection(viewModel: ServerChangerViewModel, uiState: ServerChangerUiState) =
        buildList<BindableItem<out ViewBinding>> {
            val title = getString(R.string.server_changer_external_integrations)
            add(SecondaryTitleUI(title))

            // MTS SOS SDK
            addAll(
                formSdkGroup(
                    groupTitle = MTS_SOS,
                    options = sdkOptions,
                    selectedOption = uiState.selectedMtsSdkSosConfig.value,
                    onOptionSelected = { sdkName ->
                        viewModel.selectedMtsSdkSosConfig(MtsSdkConfig(sdkName))
                    }
                )
            )

            add(SeparatorUI())

            // MTS POLLS SDK
            addAll(
                formSdkGroup(
                    groupTitle = MTS_POLLS,
                    options = sdkOptions,
                    selectedOption = uiState.selectedMtsSdkPollsConfig.value,
                    onOptionSelected = { sdkName ->
                        viewModel.selectMtsSdkPollsConfig(MtsSdkConfig(sdkName))
                    }
                )
            )

            add(SeparatorUI())

            // MTS ANALYTICS SDK
            addAll(
                formSdkGroup(
                    groupTitle = MTS_ANALYTICS,
                    options = sdkOptions,
                    selectedOption = uiState.selectedMtsSdkAnalyticsConfig.value,
                    onOptionSelected = { sdkName ->
                        viewModel.selectMtsSdkAnalyticsConfig(MtsSdkConfig(sdkName))
                    }
                )
            )

            add(SeparatorUI())

            // MTS PAY SDK
            addAll(
                formSdkGroup(
                    groupTitle = MTS_PAY,
                    options = sdkOptions,
                    selectedOption = uiState.selectedMtsSdkPaymentConfig.value,
                    onOptionSelected = { sdkName ->
                        viewModel.selectMtsSdkPaymentConfig(MtsSdkConfig(sdkName))
                    }
                )
            )

            // Checkout options are names, so the click maps the name back to a predefined config
            // with find. A name with no match triggers no view model call.
            add(SeparatorUI())
            // MTS CHECKOUT SDK
            addAll(
                formSdkGroup(
                    groupTitle = MTS_CHECKOUT,
                    options = sdkCheckoutOptions,
                    selectedOption = uiState.selectedMtsSdkCheckoutConfig.name,
                    onOptionSelected = { sdkCheckoutName ->
                        val mtsSdkCheckoutConfig =
                            MtsSdkCheckoutConfig.PREDEFINED
                                .find {
                                    it.name == sdkCheckoutName
                                }
                        mtsSdkCheckoutConfig?.let { viewModel.selectMtsSdkCheckoutConfig(it) }
                    }
                )
            )

            add(SeparatorUI())
            // MTS SUPPORT CHAT SDK
            addAll(
                formSdkGroup(
                    groupTitle = MTS_SUPPORT_CHAT,
                    options = sdkSupportOptions,
                    selectedOption = uiState.selectedMtsSdkSupportConfig.value,
                    onOptionSelected = { sdkName ->
                        viewModel.selectMtsSdkSupportConfig(MtsSdkSupportConfig(sdkName))
                    }
                )
            )
        }

    /**
     * Emits a label cell followed by one radio group holding every option. Titles are lowercased
     * for display, but checking compares the original string. For options ["A", "B"] with
     * selectedOption "B", the rows read "a" and "b" and only "b" is checked.
     */
    private fun formSdkGroup(
        groupTitle: String,
        options: List<String>,
        selectedOption: String,
        onOptionSelected: (sdkName: String) -> Unit,
    ) = buildList<BindableItem<out ViewBinding>> {
        add(SimpleCellUi(label = groupTitle))
        add(
            SettingsRadioGroupUI(
                options.map {
                    // The click handler ignores the isChecked flag and reports the option on every
                    // click, so choosing the already-selected option still calls onOptionSelected.
                    SettingsRadioGroupUI.RadioButtonData(
                        title = it.lowercase(),
                        description = null,
                        isChecked = selectedOption == it,
                        payload = null,
                        onRadioClicked = { _, isChecked ->
                            onOptionSelected(it)
                        }
                    )
                }
            )
        )
    }

    /**
     * Its list element is the core.ui.groupie BindableItem type, written out in full because the
     * Groupie class of the same name is imported for the other sections.
     */
    private fun formSettingsSection(
        viewModel: ServerChangerViewModel,
        uiState: ServerChangerUiState
    ) = buildList<ru.dortavo.smarthome.core.ui.groupie.BindableItem<out ViewBinding>> {
        val title = getString(R.string.server_changer_settings)
        add(SecondaryTitleUI(title = title))

        // Each switch shows uiState's value and sends every toggle to the view model; the
        // description row below explains it.
        add(
            SwitchItemUi(
                title = getString(R.string.server_changer_ssl_check_switch),
                isChecked = uiState.isSslCheckingEnabled,
                onCheckedChanged = { isChecked -> viewModel.enableSslChecking(isChecked) }
            )
        )
        add(
            SettingsDescriptionUI(
                text = getString(R.string.server_changer_ssl_check_switch_desc)
            )
        )

        add(
            SwitchItemUi(
                title = getString(R.string.server_changer_restart_switch),
                isChecked = uiState.shouldRestartAfterChanges,
                onCheckedChanged = { isChecked -> viewModel.enableRestartAfterChanged(isChecked) }
            )
        )
        add(
            SettingsDescriptionUI(
                text = getString(R.string.server_changer_restart_switch_desc)
            )
        )

        // Extra bottom spacing, 20 dp, so the last description is not crowded against the bottom
        // of the list.
        add(SeparatorUI(heightDp = BOTTOM_SEPARATOR_HEIGHT))
    }

    /**
     * Group labels shown as written; only option titles are lowercased.
     */
    private companion object {
        private const val BOTTOM_SEPARATOR_HEIGHT = 20

        private const val MTS_ANALYTICS = "MTS Analytics SDK"
        private const val MTS_CHECKOUT = "MTS Checkout SDK"
        private const val MTS_SUPPORT_CHAT = "MTS Support chat SDK"
        private const val MTS_PAY = "MTS Pay SDK"
        private const val MTS_POLLS = "MTS Polls SDK"
        private const val MTS_SOS = "MTS SOS SDK"
    }
}
