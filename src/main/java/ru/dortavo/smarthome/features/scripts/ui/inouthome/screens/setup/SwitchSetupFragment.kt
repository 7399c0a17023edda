/*
 * Shows, for each device in the view model's ready state, an optional description header, one
 * checkable row per switch option and a spacer, all in one RecyclerView. Tapping a row sends
 * SetActionSwitch with that device's id and the option's switch to the view model. The
 * PassSwitchState effect that comes back is forwarded to the grandparent fragment through
 * SwitchSetupListener. Loading leaves the list untouched, and each Ready state replaces it by
 * diffing; Args is a hand-written Parcelable whose writer and Creator must keep the same field
 * order.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.databinding.FragmentScriptInOutHomeActionSetupBinding
import ru.dortavo.smarthome.databinding.ItemScriptsInOutSetupActionDescriptionHeaderBinding
import ru.dortavo.smarthome.databinding.ItemScriptsInOutSetupActionOptionBinding
import ru.dortavo.smarthome.databinding.ItemScriptsInOutSetupActionSpaceBinding
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.scripts.ScriptsComponentHolder
import ru.dortavo.smarthome.features.scripts.domain.model.ScriptActionSwitch
import ru.dortavo.smarthome.features.scripts.inouthome.ScriptType

class SwitchSetupFragment :
    BaseFragment<SwitchSetupViewModel>(
        viewModelClass = SwitchSetupViewModel::class,
        layoutId = R.layout.fragment_script_in_out_home_action_setup
    ) {

    private val views by viewBinding(FragmentScriptInOutHomeActionSetupBinding::class.java)
    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun injectDependencies() {
        ScriptsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.rvActionSetup.apply {
            // With no animator, diffed updates from updateAsync appear at once instead of
            // animating the changed rows.
            itemAnimator = null
            adapter = this@SwitchSetupFragment.adapter
            layoutManager = LinearLayoutManager(requireActivity())
            // Groupie uses each item's layout id as its view type, so the card layer covers option
            // and header rows while spacer rows stay outside it, splitting devices into separate
            // cards.
            val sectionCardLayerDecoration: SectionCardLayerDecoration = SectionCardLayerDecoration(
                requireContext(),
                SectionCardLayerDecoration.HorizontalPadding.DP_16
            ) { viewType ->
                viewType == R.layout.item_scripts_in_out_setup_action_option ||
                    viewType == R.layout.item_scripts_in_out_setup_action_description_header
            }
            addItemDecoration(sectionCardLayerDecoration)
        }
        // Collection starts only after the adapter and layout manager are attached, so the first
        // Ready state has a list to fill.
        collectUiState()
        collectEffects()
    }

    private fun collectUiState() {
        collectOnStart(viewModel.uiState) { uiState ->
            when (uiState) {
                SwitchSetupViewModel.UiState.Loading -> {
                    // Nothing is shown while loading
                }

                is SwitchSetupViewModel.UiState.Ready -> {
                    // updateAsync diffs the new list against the shown one off the main thread,
                    // matching rows by getId and rebinding only where hasSameContentAs is false.
                    adapter.updateAsync(uiState.toListItems())
                }
            }
        }
    }

    /**
     * Flattens devices into rows in order; for example a device with a description and two
     * options, then one without a description and one option, gives header, option, option, space,
     * option, space.
     */
    private fun SwitchSetupViewModel.UiState.Ready.toListItems(): List<BindableItem<out ViewBinding>> {
        val listItems: MutableList<BindableItem<*>> = mutableListOf<BindableItem<*>>()
        devices.forEach { deviceUi: SwitchSetupViewModel.UiState.Ready.Device ->
            deviceUi.description?.also { descriptionUi: SwitchSetupViewModel.UiState.Ready.Device.Description ->
                listItems += DescriptionHeader(
                    title = descriptionUi.title,
                    subTitle = descriptionUi.subTitle
                )
            }
            // Each click lambda captures its own device id and switch, so a row always reports the
            // option it was built for.
            deviceUi.switchOptions.forEach { optionUi: SwitchSetupViewModel.UiState.Ready.Device.SwitchOption ->
                listItems += Option(
                    id = optionUi.id,
                    name = optionUi.name,
                    enabled = optionUi.enabled,
                    onOptionClicked = {
                        viewModel.handleAction(
                            SwitchSetupViewModel.Action.SetActionSwitch(deviceUi.id, optionUi.switch)
                        )
                    }
                )
            }
            // The same Space object follows every device, including the last.
            listItems += Space
        }
        return listItems
    }

    private fun collectEffects() {
        collectOnStart(viewModel.effects) { effect: SwitchSetupViewModel.Effect ->
            when (effect) {
                is SwitchSetupViewModel.Effect.PassSwitchState -> {
                    // The listener is looked up on each effect two levels up the fragment tree; if
                    // either parent is missing or does not implement the interface, the effect is
                    // dropped.
                    val listener: SwitchSetupListener? =
                        parentFragment?.parentFragment as? SwitchSetupListener
                    listener?.onDeviceSwitchesChanged(effect.deviceType, effect.switches)
                }
            }
        }
    }

    /**
     * Screen input holding the script type, the device type as a Device.CommonType int, and a
     * ScriptActionSwitch per string key.
     */
    data class Args(
        val scriptType: ScriptType,
        @Device.CommonType val deviceType: Int,
        val actionSwitchMap: Map<String, ScriptActionSwitch>
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Writes scriptType, deviceType, the map size, then each key followed by its value;
         * createFromParcel reads back in exactly this order, so both must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(scriptType, flags)
            dest.writeInt(deviceType)
            dest.writeInt(actionSwitchMap.size)
            actionSwitchMap.forEach { (key: String, value: ScriptActionSwitch) ->
                dest.writeString(key)
                dest.writeParcelable(value, flags)
            }
        }

        class Creator : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                val scriptType: ScriptType? = parcel.readParcelable(Args::class.java.classLoader)
                val conditionDeviceType: Int = parcel.readInt()
                val actionSwitchMapSize: Int = parcel.readInt()
                // Presized to the written count, and insertion order matches the order in which
                // the writer iterated the map.
                val actionSwitchMap: LinkedHashMap<String?, ScriptActionSwitch?> =
                    LinkedHashMap(actionSwitchMapSize)
                repeat(actionSwitchMapSize) {
                    actionSwitchMap.put(
                        parcel.readString(),
                        parcel.readParcelable(Args::class.java.classLoader)
                    )
                }
                // The cast and scriptType!! rely on the writer never putting nulls in the parcel;
                // a null scriptType throws here.
                @Suppress("UNCHECKED_CAST")
                return Args(
                    scriptType!!,
                    conditionDeviceType,
                    actionSwitchMap as Map<String, ScriptActionSwitch>
                )
            }

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = Creator()
        }
    }

    /**
     * A stateless spacer row; being an object, one instance is shared by every position it
     * occupies.
     */
    object Space : BindableItem<ItemScriptsInOutSetupActionSpaceBinding>() {
        override fun initializeViewBinding(
            view: View
        ): ItemScriptsInOutSetupActionSpaceBinding = ItemScriptsInOutSetupActionSpaceBinding.bind(view)

        override fun bind(
            viewBinding: ItemScriptsInOutSetupActionSpaceBinding,
            position: Int
        ) {
            // Do nothing
        }

        override fun getLayout(): Int = R.layout.item_scripts_in_out_setup_action_space
    }

    private class Option(
        private val id: Long,
        private val name: String,
        private val enabled: Boolean,
        private val onOptionClicked: () -> Unit
    ) : BindableItem<ItemScriptsInOutSetupActionOptionBinding>() {

        override fun initializeViewBinding(
            view: View
        ): ItemScriptsInOutSetupActionOptionBinding =
            ItemScriptsInOutSetupActionOptionBinding.bind(view)

        override fun bind(
            views: ItemScriptsInOutSetupActionOptionBinding,
            position: Int
        ) {
            views.rbScriptsInOutActionOption.apply {
                text = name
                // The checked state mirrors enabled, so the selection shown comes only from the
                // view model state.
                isChecked = enabled
                // Set in bind, as a recycled view must carry this row's device and option
                setOnClickListener {
                    onOptionClicked.invoke()
                }
            }
        }

        /**
         * Stable id the diff uses to match this row across updates.
         */
        override fun getId(): Long = id

        /**
         * Decides whether a matched row needs rebinding; the click callback is not compared.
         */
        override fun hasSameContentAs(other: Item<*>): Boolean =
            other is Option &&
                other.id == id &&
                other.name == name &&
                other.enabled == enabled

        override fun getLayout(): Int = R.layout.item_scripts_in_out_setup_action_option
    }

    private class DescriptionHeader(
        private val title: String,
        private val subTitle: String
    ) : BindableItem<ItemScriptsInOutSetupActionDescriptionHeaderBinding>() {

        override fun initializeViewBinding(
            view: View
        ): ItemScriptsInOutSetupActionDescriptionHeaderBinding =
            ItemScriptsInOutSetupActionDescriptionHeaderBinding.bind(view)

        override fun bind(
            views: ItemScriptsInOutSetupActionDescriptionHeaderBinding,
            position: Int
        ) {
            // Both texts are overwritten on every bind, so recycled views show this row's values.
            views.tvScriptsInOutActionHeader.text = title
            views.tvScriptsInOutActionDescription.text = subTitle
        }

        override fun getLayout(): Int = R.layout.item_scripts_in_out_setup_action_description_header
    }
}
