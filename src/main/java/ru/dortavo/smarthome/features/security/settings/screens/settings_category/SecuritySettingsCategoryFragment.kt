/*
 * Shows the security settings category list and its loading and error states, and shows a toast
 * for the gas widget state. The view model's content state goes through
 * RecyclerListContentHandler, which is given the list, error view, progress bar and a retry action
 * that calls viewModel.sync(). Values from showGasStateToast go to showGasWidgetStateToast: a
 * string resource becomes an info toast, and null turns into the view model's error display. The
 * adapter lives as long as the fragment but is detached from the list when the view is destroyed.
 */
package ru.dortavo.smarthome.features.security.settings.screens.settings_category

import android.os.Bundle
import android.view.View
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.MTSToast
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.databinding.FragmentSecuritySettingsCategoryBinding
import ru.dortavo.smarthome.features.security.SecuritySettingsComponentHolder

class SecuritySettingsCategoryFragment :
    BaseFragment<SecuritySettingsCategoryViewModel>(
        SecuritySettingsCategoryViewModel::class,
        R.layout.fragment_security_settings_category
    ) {

    private val binding by viewBinding(FragmentSecuritySettingsCategoryBinding::class.java)
    /**
     * Created once per fragment instance, so it outlives each view and has to be detached in
     * onDestroyView.
     */
    private val chooserAdapter = GroupieAdapter()

    override fun injectDependencies() {
        SecuritySettingsComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            settingsChooserList.adapter = chooserAdapter
            // Adds the decoration only when the list has none, so rows of
            // item_cell_with_right_icon are never decorated twice.
            if (settingsChooserList.itemDecorationCount == 0) {
                settingsChooserList.addItemDecoration(
                    SectionCardLayerDecoration(
                        context = settingsChooserList.context,
                        viewTypes = *intArrayOf(R.layout.item_cell_with_right_icon)
                    )
                )
            }
        }
        // The trailing lambda is the retry action, so a retry from the error state calls sync() on
        // the view model.
        RecyclerListContentHandler(
            viewLifecycleOwner,
            chooserAdapter,
            binding.settingsChooserList,
            binding.error,
            binding.pb,
            null
        ) { viewModel.sync() }.handle(viewModel.state)

        collectOnResume(viewModel.showGasStateToast) { showGasWidgetStateToast(it) }
    }

    override fun onDestroyView() {
        // Detaching the adapter stops it from holding the destroyed RecyclerView while the
        // fragment field keeps the adapter alive.
        binding.settingsChooserList.adapter = null
        super.onDestroyView()
    }

    private fun showGasWidgetStateToast(text: Int?) {
        // Null stands for a failed gas state change, so the view model's error display is shown
        // instead of a toast.
        if (text == null) {
            viewModel.showError()
        } else {
            MTSToast.InfoToastBuilder(requireView())
                .message(getString(text))
                .build()
                .show()
        }
    }
}
