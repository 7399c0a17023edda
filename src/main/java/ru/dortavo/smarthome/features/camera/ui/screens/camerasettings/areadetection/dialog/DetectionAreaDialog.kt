/*
 * Shows a bottom-anchored modal with a title, a message, an optional image and up to two buttons,
 * built from the Args passed through create. Each button click posts its key as a fragment result
 * under DETECTION_AREA_DIALOG_KEY and then dismisses. Every dismissal then posts DISMISS_KEY under
 * the same key, so a button result is always followed by a dismiss result. The window cannot be
 * cancelled, takes no focus and hides the system bars.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import kotlinx.parcelize.Parcelize
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.databinding.DialogDetectionAreaBinding

class DetectionAreaDialog : DialogFragment(R.layout.dialog_detection_area) {
    private val binding: DialogDetectionAreaBinding by viewBinding(DialogDetectionAreaBinding::class.java)

    /**
     * Uses the typed getParcelable on API 33 and later and the deprecated untyped one below that.
     * It is null without arguments, and then onViewCreated leaves the layout's default texts.
     */
    private val dialogData: Args?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(ARG_DIALOG_DATA, Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(ARG_DIALOG_DATA)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog, because that method builds the Dialog with the
        // theme set here.
        setStyle(STYLE_NORMAL, R.style.MTS_ModalDialog_Dialog)
    }

    /**
     * This runs on every dismissal, including the dismiss() after a button click, so DISMISS_KEY
     * is sent after the button key.
     */
    override fun onDismiss(dialog: DialogInterface) {
        parentFragmentManager.setFragmentResult(
            DETECTION_AREA_DIALOG_KEY,
            bundleOf("data" to DISMISS_KEY)
        )
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme).apply {
            window?.let {
                // Back presses and outside touches cannot close it, so only the two buttons do.
                // This is set only when the dialog has a window.
                this@DetectionAreaDialog.isCancelable = false
                // A non-focusable window also passes touches outside it to the window behind.
                it.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            dialogData?.let { data ->
                tvTitle.text = data.title
                tvMessage.text = data.message
                // With a null drawable the image keeps the visibility the layout gives it. The
                // same holds for the primary button.
                data.drawable?.let { ivDetectionAreaDrawable.isVisible=true
                    ivDetectionAreaDrawable.setImageResource(it)}
                data.primaryBtnText?.let { btnPrimary.isVisible =true
                    btnPrimary.text = it}
                btnSecondary.text = data.secondaryBtnText
            }

            // The result is posted before dismiss(), which keeps the button key ahead of
            // DISMISS_KEY.
            btnPrimary.setOnSingleClickListener {
                setFragmentResult(
                    DETECTION_AREA_DIALOG_KEY,
                    bundleOf("data" to PRIMARY_BUTTON_KEY)
                )
                dismiss()
            }

            btnSecondary.setOnSingleClickListener {
                setFragmentResult(
                    DETECTION_AREA_DIALOG_KEY,
                    bundleOf("data" to SECONDARY_BUTTON_KEY)
                )
                dismiss()
            }
        }

        hideSystemBars()
    }

    private fun hideSystemBars() {
        // On API 30 and later the bars hide through the insets controller, and a swipe brings them
        // back for a short time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.setDecorFitsSystemWindows(false)
            dialog?.window?.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            // Older versions get the same immersive, full-screen effect from the legacy visibility
            // flags.
            @Suppress("DEPRECATION")
            dialog?.window?.decorView?.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * drawable is a drawable resource id. Only drawable and primaryBtnText may be left out.
     */
    @Parcelize
    data class Args(
        val title: String,
        val message: String,
        val drawable: Int? = null,
        val primaryBtnText: String? = null,
        val secondaryBtnText: String,
    ) : Parcelable

    companion object {
        const val TAG = "DetectionAreaDialog"
        const val DETECTION_AREA_DIALOG_KEY = "DETECTION_AREA_DIALOG_KEY"
        const val PRIMARY_BUTTON_KEY = "PRIMARY_BUTTON_KEY"
        const val SECONDARY_BUTTON_KEY = "SECONDARY_BUTTON_KEY"
        const val DISMISS_KEY = "DISMISS_KEY"

        private const val ARG_DIALOG_DATA = "ARG_DIALOG_DATA"

        /**
         * Args go into the fragment arguments, so dialogData can read them again after the
         * fragment is recreated.
         */
        fun create(data: Args) = DetectionAreaDialog().apply {
            arguments = bundleOf(ARG_DIALOG_DATA to data)
        }
    }
}
