/*
 * Shows a bottom sheet of stored accounts and reports the user's choice to an
 * AccountDialogListener. The presenter is built in onAttach from the host's dependencies and
 * dropped in onDetach, so createView, onDismiss and the delete callbacks only work while the
 * fragment is attached. createView gives the presenter the repository's accounts, and updateList
 * redraws the adapter. Deleting goes through a confirmation dialog. Its confirm callback removes
 * the account, then shows either the refreshed list or the add-account flow when no accounts
 * remain. isActionWasPerformed decides whether closing the sheet counts as a cancel.
 */
package ru.telvolin.sso.view.bottomdialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.sso.R
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.formatMSISDN
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.metrica.EventAccountDialogOpened
import ru.telvolin.sso.metrica.EventAddAccount
import ru.telvolin.sso.metrica.EventDeleteAccountCancel
import ru.telvolin.sso.metrica.EventDeleteAccountConfirm
import ru.telvolin.sso.metrica.SSOEventPublisher
import ru.telvolin.sso.utils.runSafely
import ru.telvolin.sso.view.SSOBottomDialog
import ru.telvolin.sso.view.bottomdialog.mvp.AccountItem
import ru.telvolin.sso.view.bottomdialog.mvp.LoginDialogPresenter
import ru.telvolin.sso.view.bottomdialog.mvp.LoginDialogView

internal class AccountsBottomDialog : BaseBottomDialog, LoginDialogView, SSOBottomDialog {

    //region view
    private var btnAddAccount: ConstraintLayout? = null
    //endregion

    internal val ssoSettings: SSOSettings by lazy {
        // This is resolved on first access, which happens in onAttach. An instance built without
        // settings in its arguments, or with a value that is not SSOSettings, fails there with
        // IllegalArgumentException.
        @Suppress("DEPRECATION")
        val arg = arguments?.getSerializable(ARG_SSO_SETTINGS)
        (arg as? SSOSettings) ?: throw IllegalArgumentException("You should pass ssoSettings")
    }

    /**
     * The initializer is a PresenterRefreshAction holding this dialog. It runs once, on the first
     * event published.
     */
    internal val eventSSOEventPublisher: SSOEventPublisher by lazy(PresenterRefreshAction(this))

    private var confirmDialog: DeleteAccountDialogFragment? = null
    /**
     * The add-account paths set this flag and nothing here resets it. onDismiss reads it to choose
     * between reporting onCancel and staying silent.
     */
    internal var isActionWasPerformed = false
    private var listener: AccountDialogListener? = null
    /**
     * This is created during construction, before the fragment has an activity. getDialogHost
     * therefore resolves to ServiceLocator.INSTANCE here.
     */
    val accountsAdapter = AccountsAdapter(
        getDialogHost().accountRepository,
        AccountSelectedHandler(this),
        DeleteAccountAtIndexAction(this)
    )

    private var _presenter: LoginDialogPresenter? = null
    /**
     * This throws IllegalStateException before onAttach or after onDetach.
     */
    internal val presenter: LoginDialogPresenter
        get() = checkNotNull(_presenter) { "Presenter is null(" }

    //region LoginDialogView
    override fun loginSuccess(result: AuthResult) {
        listener?.onAuthSuccess(result)
    }

    override fun addAccount(msisdn: String?) {
        // Marking the action here stops the later dismissal from also reporting onCancel.
        isActionWasPerformed = true
        listener?.onAddAccount(msisdn)
    }

    override fun setError(e: Exception) {
        listener?.onError(e)
    }

    override fun onRemoved(items: List<AccountItem>) {
        listener?.onAccountRemoved(items.map { it.account })
    }

    override fun updateList(list: List<AccountItem>) {
        // The bound nested lists are forgotten and the items are replaced in full.
        // notifyDataSetChanged then rebinds every row.
        accountsAdapter.boundRecyclerViews.clear()
        accountsAdapter.items.clear()
        accountsAdapter.items.addAll(list)
        accountsAdapter.notifyDataSetChanged()
    }
    //endregion

    //region view
    override fun disableAddButton() {
        // The button stays visible but ignores taps and focus.
        btnAddAccount?.let {
            it.isClickable = false
            it.isFocusable = false
        }
    }
    //endregion

    override fun createView(view: View, savedInstanceState: Bundle?) {
        val accountsList = view.findViewById<RecyclerView>(R.id.sdkSsoAccounts)
        btnAddAccount = view.findViewById(R.id.btnSdkSsoAddAccount)

        accountsList.adapter = accountsAdapter
        btnAddAccount?.setOnClickListener {
            isActionWasPerformed = true
            listener?.onAddAccount()
            eventSSOEventPublisher.onNewEvent(EventAddAccount(ssoSettings.state))
            // The listener is told first and the event is published next. Only then is the stored
            // local account cleared, inside runSafely.
            runSafely { getDialogHost().localAccountStore.localAccount = null }
        }

        // This needs the presenter, so it relies on onAttach having run before the view is
        // created.
        presenter.also { presenter ->
            presenter.setAccounts(presenter.repository.getAccounts())
        }

        getDialogHost().logger?.log(SSOLog.Debug("account dialog opened", SSOLogCategory.SEAMLESS))

        getDialogHost().eventPublisher.onNewEvent(EventAccountDialogOpened())
    }


    override fun onDestroyView() {
        super.onDestroyView()
        btnAddAccount = null
    }

    /**
     * requireNotNull makes attach fail with IllegalArgumentException when the host has no identity
     * token repository or cannot create a login flow.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        _presenter = LoginDialogPresenter(
            this,
            ssoSettings,
            getDialogHost().seamlessHandler,
            requireNotNull(getDialogHost().identityTokenRepository),
            getDialogHost().eventPublisher,
            getDialogHost().localAccountStore,
            getDialogHost().logger,
            requireNotNull(getDialogHost().createLoginFlow()),
            getDialogHost().tokenValidationDeps,
            AccountGlobals.executor
        )
    }

    override fun onDetach() {
        super.onDetach()
        // The seamless use case is destroyed before the presenter reference is cleared.
        _presenter?.seamlessUseCase?.destroy()
        _presenter = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Closing the sheet without using an add-account path reports onCancel. onHide is reported
        // in both cases.
        if (!isActionWasPerformed) {
            listener?.onCancel()
        }
        listener?.onHide()
        // This goes through the checked getter, so the dismissal must arrive before onDetach.
        presenter.seamlessUseCase.start()
    }

    override fun onPause() {
        super.onPause()
        // An open confirmation is closed when the sheet pauses. State loss is allowed so this
        // works after state is saved.
        if (confirmDialog?.isVisible == true)
            confirmDialog?.dismissAllowingStateLoss()
    }

    override fun confirmDelete(account: SSOAccount) {
        // Only one confirmation is kept. An earlier visible one is closed before the new one
        // replaces it.
        if (confirmDialog?.isVisible == true) {
            confirmDialog?.dismissAllowingStateLoss()
        }
        val number = account.formatMSISDN(requireContext())
        val dialog = DeleteAccountDialogFragment()
        dialog.arguments = Bundle().apply {
            // The number is formatted for display with the current context before it is handed to
            // the confirmation dialog.
            putString("msisdn", number)
        }
        // Cancelling restores the dim that was cleared when the confirmation opened. It also
        // scrolls each bound nested list back to position 0.
        dialog.onCancel = {
            eventSSOEventPublisher.onNewEvent(EventDeleteAccountCancel())
            this@AccountsBottomDialog.dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            accountsAdapter.boundRecyclerViews.forEach {
                it.smoothScrollToPosition(0)
            }
        }
        dialog.onConfirm = {
            eventSSOEventPublisher.onNewEvent(EventDeleteAccountConfirm())
            presenter.run {
                // The account is removed and the removal is reported. The repository is then read
                // again. When it is empty, the add-account path runs, which also sets
                // isActionWasPerformed. Otherwise the presenter gets the remaining accounts.
                repository.remove(account)
                view?.onRemoved(accountItems)
                val accounts = repository.getAccounts()
                if (accounts.isEmpty()) {
                    view?.addAccount()
                } else {
                    setAccounts(accounts)
                }
            }
            this@AccountsBottomDialog.dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        confirmDialog = dialog
        // No dimming while the confirmation is shown
        this@AccountsBottomDialog.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The confirmation is shown on the activity's fragment manager, not on this fragment's
        // child manager.
        confirmDialog?.show(requireActivity().supportFragmentManager, "DeleteDialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sdk_sso_layout_acc_dialog, container, false)
    }

    override fun showLoginForm(url: String) {
        listener?.onShowLoginForm(url)
    }

    override fun setListener(listener: AccountDialogListener?) {
        this.listener = listener
    }

    override fun show(fragmentManager: FragmentManager) {
        // hide() runs first, then the sheet is shown under TAG.
        hide()
        show(fragmentManager, TAG)
    }

    internal companion object {
        const val TAG = "AccountsBottomDialog"
        private const val ARG_SSO_SETTINGS = "arg_sso_settings"

        fun newInstance(
            ssoSettings: SSOSettings,
            @StyleRes bottomDialogShapeTheme: Int? = null
        ): AccountsBottomDialog {
            // This delegates to the secondary constructor, which stores the settings and the
            // optional theme in the arguments.
            return AccountsBottomDialog(ssoSettings, bottomDialogShapeTheme)
        }
    }

    //region constructors
    constructor() : super() {
        // The fragment framework recreates fragments through this no-argument constructor. The
        // settings therefore have to travel in the arguments.
        isCancelable = true
    }

    constructor(ssoSettings: SSOSettings, @StyleRes bottomDialogShapeTheme: Int? = null) : this() {
        arguments = Bundle().apply {
            putSerializable(ARG_SSO_SETTINGS, ssoSettings)
            // The theme key is written only when a style is given. Without one, the bundle holds
            // just the settings.
            if (bottomDialogShapeTheme != null)
                putInt("arg_theme", bottomDialogShapeTheme)
        }
    }
    //endregion
}
