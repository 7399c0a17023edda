/*
 * Displays a settings list in the binding's root view through a Groupie adapter and refreshes it
 * each time the view model's state emits content. The adapter is attached in onViewCreated before
 * collection starts, so updates land on a bound view. The companion helper lets callers expand a
 * container's bottom sheet.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings

import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.xwray.groupie.GroupieAdapter

import kotlin.reflect.KClass

import ru.telvolin.design.getBehaviour
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.FragmentUiKitSettingsBinding

abstract class BaseUiKitSettingsFragment<T, VM: BaseUiKitSettingsViewModel<T>>(
    vmClass: KClass<VM>
): BaseFragment<VM>(vmClass, R.layout.fragment_ui_kit_settings) {

    companion object{
        private const val PEEK_HEIGHT = 120
        /**
         * Converts PEEK_HEIGHT from dp to pixels for the peek height, then opens the sheet fully
         * expanded.
         */
        fun applyModalSettings(container: View) {
            container.getBehaviour<View>().apply {
                peekHeight = fromDpToPx(PEEK_HEIGHT)
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private val adapter = GroupieAdapter()
    private val viewBinding by viewBinding(FragmentUiKitSettingsBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.root.apply {
            adapter = this@BaseUiKitSettingsFragment.adapter
        }

        collectOnStart(viewModel.state) {
            val content = it.content

            // Null content is skipped, so the last shown list stays in place.
            if(content != null) adapter.updateAsync(content)
        }

    }

}
