/*
 * Shows the security script settings screen: a toolbar titled from the fragment arguments and a
 * device list whose content is driven by the view model state. A
 * `RecyclerWithConfirmContentHandler` switches between the list, the error view, the progress bar
 * and the confirm button. Navigation requests come as non-null `InternalScreens` values from
 * `navState`. Each one is shown as a child dialog, and the state is then set back to null.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentSecurityScriptSettingsBinding
import ru.dortavo.smarthome.features.security.SecuritySettingsComponentHolder
import ru.dortavo.smarthome.features.security.settings.holder.RecyclerWithConfirmContentHandler
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.params.SecurityScriptSettingsArgs
import ru.dortavo.smarthome.features.security.settings.utils.toolbar.SystemBarsOffsetWithToolbarHandler
import ru.dortavo.smarthome.features.security.settings.widget.AdapterWithSwipe
import ru.dortavo.smarthome.features.security.settings.widget.SecuritySettingsItemDecorator

class SecurityScriptSettingsFragment : BaseFragment<SecurityScriptSettingsViewModel>(
    viewModelClass = SecurityScriptSettingsViewModel::class,
    layoutId = R.layout.fragment_security_script_settings,
), SystemBarsOffsetWithToolbarHandler {

    override val fitsSystemBars: Boolean = false

    private val devicesAdapter = AdapterWithSwipe<GroupieViewHolder>()
    /**
     * A getter, so each call makes a new `LinearLayoutManager`; a layout manager can serve only
     * one RecyclerView, and each new view needs its own.
     */
    private val devicesLayoutManager get() = LinearLayoutManager(context)

    private val binding: FragmentSecurityScriptSettingsBinding by viewBinding(
        FragmentSecurityScriptSettingsBinding::class.java,
    )

    override fun injectDependencies() {
        SecuritySettingsComponentHolder.screenComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = super.onCreateView(inflater, container, savedInstanceState)?.apply {
        // Top padding is set to zero; the top system-bar inset is applied through the toolbar
        // offset in `onViewCreated` instead.
        setPadding(paddingLeft, 0, paddingRight, paddingBottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        offsetScreenBySystemBarsInset(view, binding.toolbarRoot)

        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            configureToolbar(this)
            configureRecycler(this)

            // Null means nothing to show. `addScreen` writes null back after showing a dialog, so
            // the same request is not handled again.
            viewModel.navState.filterNotNull().collectOnStart(action = ::addScreen)
        }
    }

    private fun configureToolbar(binding: FragmentSecurityScriptSettingsBinding) {
        with(binding.toolbarRoot) {
            // The arguments are read from the "data" key; API 33 and later use the typed
            // `getParcelable` overload, older versions the deprecated one. Missing arguments or a
            // missing title give an empty title.
            val args = arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data", SecurityScriptSettingsArgs::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<SecurityScriptSettingsArgs>("data")
                }
            }
            title = args?.title?.let { getString(it) } ?: ""
            // Every menu item goes back, whichever item was clicked.
            setOnMenuItemClickListener { viewModel.router.back() }
        }
    }

    private fun configureRecycler(binding: FragmentSecurityScriptSettingsBinding) {
        with(binding.devices) {
            adapter = devicesAdapter
            layoutManager = devicesLayoutManager

            // This check stops a second decorator from being added if this runs again on the same
            // RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(SecuritySettingsItemDecorator())
            }
        }

        // The handler watches `viewModel.state` for the lifetime of the view. `emptyModel` is
        // null, and the retry action on the error view calls `sync()`.
        RecyclerWithConfirmContentHandler(
            lifecycleOwner = viewLifecycleOwner,
            adapter = devicesAdapter,
            recycler = binding.devices,
            emptyView = binding.error,
            progressView = binding.pb,
            confirmView = binding.confirmButton,
            emptyModel = null,
            errorAction = { viewModel.sync() },
        ).handle(viewModel.state)
    }

    private fun addScreen(screen: InternalScreens) {
        // Open swipe rows are closed first, so no row is left swiped behind the dialog.
        devicesAdapter.closeAllItems()

        val dialog = screen.fragment
        // Any bottom sheet already shown under this tag is dismissed, so at most one dialog per
        // screen stays open.
        childFragmentManager.findFragmentByTag(screen.tag)
            .let { it as? BottomSheetDialogFragment }
            ?.dismiss()

        dialog.show(childFragmentManager, screen.tag)

        // The navigation state is reset so the collector in `onViewCreated` does not show the same
        // screen again.
        viewModel.fireNavigationEvent(null)
    }
}
