/*
 * Shows one security event in a bottom-sheet dialog and reports the user's choice back to the
 * caller as a fragment result. newInstance puts the Event into the arguments, and from
 * onViewCreated every state the view model emits goes through bindUi, which fills the views and
 * rebuilds both button listeners. Close sends an Acknowledge action and dismisses the dialog. A
 * swipe on disarm sends a Disarm action and leaves the dialog open in a loading state until the
 * host calls resetLoading. The sheet layout is applied when the dialog is shown and again on each
 * configuration change, which keeps the sheet expanded and not cancelable.
 */
package ru.dortavo.smarthome.features.security.events.ui

import android.app.Dialog
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.bottomsheet.BottomSheetBehavior

import ru.telvolin.design.blur.BlurView
import ru.telvolin.design.blur.RenderScriptBlur
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseBottomSheetDialogFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.FragmentSecurityEventBinding
import ru.dortavo.smarthome.features.security.SecuritySettingsComponentHolder
import ru.dortavo.smarthome.features.security.events.model.Event
import ru.dortavo.smarthome.features.security.settings.utils.getWindowHeight

class SecurityEventDialogFragment :
    BaseBottomSheetDialogFragment<SecurityEventDialogViewModel>(
        SecurityEventDialogViewModel::class,
        R.layout.fragment_security_event,
    ) {

    companion object {
        const val SECURITY_DIALOG_TAG = "SecurityDialogFragment"
        const val SECURITY_DIALOG_REQUEST_KEY = "SecurityDialogRequest"
        private const val DEFAULT_BLUR_RADIUS: Float = 25f

        /**
         * The Event is stored under the key "data", the same key the view model's obtainArguments
         * reads; result bundles reuse that key for the Action.
         */
        fun newInstance(event: Event): SecurityEventDialogFragment = SecurityEventDialogFragment().apply {
            arguments = bundleOf("data" to event)
        }

        /**
         * Registers the fragment-result listener that delivers the attention
         * dialog's [SecurityEventsVmDelegate.Action] back to the caller.
         */
        fun registerResultListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onAction: (SecurityEventsVmDelegate.Action) -> Unit,
        ) {
            // Because the listener is tied to lifecycleOwner, results are delivered only while
            // that owner is at least started, and the listener is removed when the owner is
            // destroyed.
            fragmentManager.setFragmentResultListener(SECURITY_DIALOG_REQUEST_KEY, lifecycleOwner) { _, bundle ->
                val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and above the type-safe getParcelable is used; older versions use
                    // the deprecated untyped call with a safe cast.
                    bundle.getParcelable("data", SecurityEventsVmDelegate.Action::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("data") as? SecurityEventsVmDelegate.Action
                }
                // A missing or wrongly typed value gives null, and the result is then dropped
                // without calling onAction.
                if (action != null) onAction(action)
            }
        }
    }

    private val binding by viewBinding(FragmentSecurityEventBinding::class.java)

    /**
     * Last formatted time string seen in the model, restored on resume.
     */
    private var lastFormattedTime: String? = null

    /**
     * The orientation is read from the current resources on each access, so it reflects the state
     * after a configuration change.
     */
    private val currentOrientation: Int
        get() = requireContext().resources.configuration.orientation

    override fun injectDependencies() {
        SecuritySettingsComponentHolder.screenComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Restore the last formatted time when the dialog is resumed.
        lastFormattedTime?.let { binding.tvSecurityTime.text = it }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout config is applied once the dialog is shown, and onConfigurationChanged
        // applies it again after rotation.
        dialog.setOnShowListener { applyDialogLayoutConfig() }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted state goes through bindUi, including the once-a-minute time updates from
        // the view model.
        collectOnStart(viewModel.uiState) { state -> bindUi(state) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The icon shows only in portrait, and the sheet layout is recomputed for the new
        // orientation.
        handleOrientationVisibility()
        applyDialogLayoutConfig()
    }

    /** Stops the disarm loading state and re-enables the close button. */
    fun resetLoading() {
        // Nothing else in this class clears the loading state or re-enables close after a swipe,
        // so the host has to call this once it has handled Disarm.
        binding.btnSecurityDisarm.setLoading(false)
        binding.btnSecurityClose.isEnabled = true
    }

    private fun handleOrientationVisibility() {
        binding.securityIcon.isVisible = currentOrientation == Configuration.ORIENTATION_PORTRAIT
    }

    private fun bindUi(state: SecurityEventUiState) = with(binding) {
        lastFormattedTime = state.formattedTime
        handleOrientationVisibility()
        // bindUi runs on every state emission, including the minute ticks, so the blur setup and
        // both listeners are rebuilt each time and always capture the latest state.
        // The design Button here is no BlurView, so the (switched-off) blur is set up only when it is one.
        (btnSecurityClose as View as? BlurView)?.let { setupBlurView(it, root) }

        securityIcon.iconRes = state.iconRes
        tvSecurityHeader.setText(state.headerText)
        btnSecurityDisarm.setButtonText(state.disarmText)
        tvSecurityDescription.text = state.description
        tvSecurityTime.text = state.formattedTime

        // The result is posted before dismiss(). A back press or outside tap cannot close the
        // dialog, because applyDialogLayoutConfig sets isCancelable to false.
        btnSecurityClose.setOnSingleClickListener {
            setResult(SecurityEventsVmDelegate.Action.Acknowledge(state.event))
            dismiss()
        }

        btnSecurityDisarm.onSwipeToEndListener = {
            // Show the loading state and block closing while the disarm
            // action is handled; the dialog stays open.
            btnSecurityDisarm.setLoading(true)
            btnSecurityClose.isEnabled = false
            setResult(SecurityEventsVmDelegate.Action.Disarm(state.event))
        }
    }

    private fun setResult(action: SecurityEventsVmDelegate.Action) {
        // The result goes to the parent fragment manager under SECURITY_DIALOG_REQUEST_KEY, so
        // only a listener registered there through registerResultListener receives it. A new
        // result for the same key replaces one that has not been delivered yet.
        parentFragmentManager.setFragmentResult(
            SECURITY_DIALOG_REQUEST_KEY,
            bundleOf("data" to action),
        )
    }

    private fun setupBlurView(
        blurView: BlurView,
        rootViewGroup: View,
        radius: Float = DEFAULT_BLUR_RADIUS,
    ) {
        // The root's background is used to clear each blurred frame; blurring is then turned off
        // right after setup.
        val windowBackground = rootViewGroup.background
        blurView.setupWith(rootViewGroup as ViewGroup, RenderScriptBlur(requireContext()))
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(radius)
        blurView.setBlurEnabled(false)
    }

    private fun applyDialogLayoutConfig() {
        // The sheet is the Material bottom-sheet container inside the dialog. If the dialog or
        // that view is missing, nothing changes, and isCancelable is not set either.
        dialog?.findViewById<View?>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            bottomSheet.layoutParams = bottomSheet.layoutParams.apply {
                // In landscape the width is set to getWindowHeight(); in portrait the current
                // width is kept.
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    width = requireContext().getWindowHeight()
                }
            }
            bottomSheet.requestLayout()
            // Setting skipCollapsed and STATE_EXPANDED together keeps the sheet fully open, with
            // no collapsed stop between expanded and hidden.
            BottomSheetBehavior.from(bottomSheet).apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            isCancelable = false
        }
    }
}
