/*
 * Chooses the first account screen inside SSOWebViaAppActivity. When the view is created, it reads
 * the saved accounts from the host's token repository. It then closes the screen, opens the auth
 * form, or shows an AccountsBottomDialog wired to AccountsDialogListener. The host comes from
 * onAttach as SsoUiCallback and is later cast to SSOWebViaAppActivity. The progress bar stays
 * visible only while this choice is made.
 */
package ru.telvolin.sso.webfromapp.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import ru.telvolin.sso.R
import ru.telvolin.sso.view.bottomdialog.AccountDialogListener
import ru.telvolin.sso.view.bottomdialog.AccountsBottomDialog

internal class AccountsFragment : Fragment(R.layout.sdk_sso_fragment_main) {

    private lateinit var progressBar: ProgressBar

    var accountsDialog: AccountsBottomDialog? = null

    /**
     * Assigned in onAttach, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sdkssoDeps: SsoUiCallback

    /**
     * Read from the arguments on first use, and false when the arguments or the key are missing.
     */
    private val backPressedFlag: Boolean by lazy(BackPressedArgReader(this))

    private val accountsDialogListener: AccountDialogListener =
        AccountsDialogListener(this@AccountsFragment)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sdkssoDeps = context as SsoUiCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress)
        progressBar.visibility = View.VISIBLE
        val accounts = sdkssoDeps.getTokenRepository().getAccounts()

        when {
            // With no accounts after a back press, the screen closes instead of reopening the
            // form.
            accounts.isEmpty() && backPressedFlag -> {
                (activity as? SSOWebViaAppActivity)?.closeScreen()
            }
            accounts.isEmpty() -> {
                // переводим на авторизацию, если сдк разлогинен
                (sdkssoDeps as SSOWebViaAppActivity).activityHelper.activity.showFragment(
                    AuthFormFragment().apply {
                        arguments = Bundle().apply { putString("arg_msisdn", null) }
                    }
                )
            }
            else -> {
                // Any dialog kept from an earlier view is hidden before it is reused or a new one
                // is created.
                accountsDialog?.hide()
                if (accountsDialog == null) {
                    accountsDialog = AccountsBottomDialog(
                        (sdkssoDeps as SSOWebViaAppActivity).settings.value
                    )
                }
                accountsDialog?.setListener(accountsDialogListener)
                accountsDialog?.show(parentFragmentManager)
            }
        }
        progressBar.visibility = View.GONE
    }
}
