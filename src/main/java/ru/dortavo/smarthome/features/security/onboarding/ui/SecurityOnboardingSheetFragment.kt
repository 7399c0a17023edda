/*
 * Wraps the remote onboarding screen in a bottom sheet as tall as the window and held expanded.
 * create stores the URL in the arguments, which are handed as-is to the child
 * RemoteSecurityOnboardingFragment added into R.id.content. The close icon and dialog cancel both
 * leave through the injected router.
 */
package ru.dortavo.smarthome.features.security.onboarding.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.window.layout.WindowMetricsCalculator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.databinding.FragmentSecurityOnboardingSheetBinding
import ru.dortavo.smarthome.features.security.SecuritySettingsComponentHolder

class SecurityOnboardingSheetFragment : BottomSheetDialogFragment() {

    companion object {
        private const val fragmentTag = "SecurityOnboardingSheetFragment"

        /**
         * Kept in the arguments so the URL survives the fragment being recreated.
         */
        fun create(url: String): SecurityOnboardingSheetFragment = SecurityOnboardingSheetFragment().apply {
            arguments = bundleOf(URL_ARG to url)
        }
    }

    @Inject
    lateinit var router: Router

    /**
     * Runs in the constructor, so router is set before any lifecycle callback, also when the
     * system recreates the fragment through its no-argument constructor.
     */
    init {
        SecuritySettingsComponentHolder.screenComponent.inject(this@SecurityOnboardingSheetFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog builds the dialog, which comes after onCreate.
        setStyle(STYLE_NORMAL, R.style.MTS_ModalDialog_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSecurityOnboardingSheetBinding.inflate(inflater)
        binding.closeIcon.setOnSingleClickListener { router.back() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the child itself, so adding it
        // again here would create a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                add(
                    R.id.content,
                    RemoteSecurityOnboardingFragment().apply { arguments = this@SecurityOnboardingSheetFragment.arguments },
                    fragmentTag
                )
            }.commit()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or an outside touch cancels the dialog, so it leaves the same way as the
        // close icon.
        router.back()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it as BottomSheetDialog
            it.setOnShowListener { dialogInterface ->
                val bottomSheet: FrameLayout? = it.findViewById(ru.dortavo.smarthome.R.id.design_bottom_sheet)
                bottomSheet?.run {
                    this.layoutParams = this.layoutParams?.apply {
                        // A 2400 px tall window gives a 2400 px sheet.
                        height = WindowMetricsCalculator
                            .getOrCreate()
                            .computeCurrentWindowMetrics(requireActivity())
                            .bounds
                            .height()
                    }
                }
                // The sheet container must be found by now, or this throws.
                val behavior = BottomSheetBehavior.from(bottomSheet!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                // Keep the sheet fully expanded whatever the user does
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Each state change or slide step sets EXPANDED again, so a drag snaps
                        // back instead of closing the sheet.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                })
            }
        }
    }

}
