/*
 * Shows a bottom-anchored dialog that confirms removing an account, with the "msisdn" argument in
 * its header. Each button runs its callback, onConfirm or onCancel, and then dismisses the dialog.
 * The caller sets these callbacks after creating the fragment; if one is unset, its button just
 * dismisses. Both are cleared when the view is destroyed.
 */
package ru.telvolin.sso.view.bottomdialog

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import ru.telvolin.sso.R
import ru.telvolin.sso.utils.SsoUtils

internal class DeleteAccountDialogFragment : DialogFragment() {

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Outside taps do not close the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // remove title
            requestFeature(Window.FEATURE_NO_TITLE)

            attributes?.gravity = Gravity.BOTTOM

            // limit width on tablets and in landscape
            val dp = 475
            // Converts 475 dp to pixels using the system density and rounds to nearest. For
            // example, density 2.0 gives 475 × 2.0 + 0.5 = 950.5, which truncates to 950 px.
            val width = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            // Phones get the limited width only in landscape and keep the default layout in
            // portrait; tablets always get it.
            if (!SsoUtils.isTablet(requireActivity())) {
                if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
            else{
                setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)

            }
        }

        val root: View = inflater.inflate(R.layout.sdk_sso_dialog_delete, container)
        // A missing argument or missing bundle falls back to an empty string, so the header still
        // formats.
        val accountNum = arguments?.getString("msisdn") ?: ""
        // Values longer than 14 characters start on a new line in the header. A 16-character
        // number gets a leading "\n"; one of exactly 14 characters stays inline.
        val formattedAccountNum = if (accountNum.length > 14) "\n$accountNum" else accountNum



        root.findViewById<AppCompatTextView>(R.id.sdkSsoDialogHeader).text = getString(R.string.sdk_sso_remove_account_dialog_message, formattedAccountNum)
        // The callback runs before dismissal. dismissAllowingStateLoss avoids an exception if the
        // host's state has already been saved.
        root.findViewById<AppCompatButton>(R.id.btnSdkSsoDelete).setOnClickListener {
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
        root.findViewById<AppCompatButton>(R.id.btnSdkSsoCancel).setOnClickListener {
            onCancel?.invoke()
            dismissAllowingStateLoss()
        }

        return root
    }

    /**
     * Dropping the callbacks here stops the fragment from holding the caller's lambdas after its
     * view is gone. A recreated dialog has no callbacks until they are set again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onConfirm = null
        onCancel = null
    }
}
