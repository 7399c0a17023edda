/*
 * Hosts a web SSO authorization form and drives it from the view model's state flow. Arguments
 * parsed in onViewCreated supply the SSO settings and optional phone number that the Init state
 * uses to initialize and start the form. The form's success and error callbacks report back to the
 * view model, whose next state toggles the progress indicator, hides the UI or shows an error
 * card. The SMS listener is launched in onStart and removed in onStop, and the form is cleared
 * when the view is destroyed.
 */
package ru.dortavo.smarthome.features.auth.screens.authorization

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import javax.inject.Inject
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.EmptyTokenException
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.UnsupportedOperatorException
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.sms.IncomingSmsListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.fadeShow
import ru.dortavo.smarthome.core.utils.android.hardware.HardwareIdUtil
import ru.dortavo.smarthome.databinding.FragmentWebSsoBinding
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.auth.screens.AuthScreens
import timber.log.Timber

class AuthorizationFragment : BaseFragment<AuthorizationViewModel>(
        AuthorizationViewModel::class, R.layout.fragment_web_sso
) {

    @Inject
    lateinit var tokenRepository: IdentityTokenRepository

    private val binding by viewBinding(FragmentWebSsoBinding::class.java)

    private var msisdnArg: String? = null
    /**
     * Must be assigned by obtainArguments before the Init state is handled, since that branch
     * reads it.
     */
    private lateinit var ssoSettingsArg: SSOSettings

    /**
     * Created when the fragment is constructed; when it is null, onStart launches nothing.
     */
    private val incomingSmsListener: IncomingSmsListener? =
            SDKSSOProvider.createIncomingSmsListener(this)

    override fun injectDependencies() {
        AuthApiHolder.screenComponent.inject(this)
    }

    private val authFormListener = object : AuthFormListener {
        override fun onAuthSuccess(result: AuthResult) {
            viewModel.onWebSsoAuthSuccess(
                    result = result,
                    deviceId = context?.let { HardwareIdUtil.deviceId(it) } ?: return
            )
        }

        override fun onAuthError(e: Exception) {
            viewModel.onWebSsoAuthError(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before collection starts so that the Init branch sees the parsed arguments.
        obtainArguments()

        collectOnStart(viewModel.state, action = ::onNewState)
    }

    override fun onStart() {
        super.onStart()
        incomingSmsListener?.launch(requireActivity())
    }

    override fun onStop() {
        // Paired with the launch in onStart, so SMS listening spans only the started period, and
        // removal happens before super.onStop.
        SDKSSOProvider.removeIncomingSmsListener(requireActivity())
        super.onStop()
    }

    override fun onDestroyView() {
        // Releases the form while the binding is still valid, before super tears down the view.
        binding.authForm.clear()
        super.onDestroyView()
    }

    private fun onNewState(state: AuthorizationState) {
        when (state) {
            AuthorizationState.Init -> {
                binding.authForm.initialize(
                        repository = tokenRepository,
                        listener = authFormListener,
                        ssoSettings = ssoSettingsArg
                )
                // msisdnArg may be null when the arguments carry no number.
                binding.authForm.authorize(msisdnArg)
                // Asks the view model to move on from Init once the form has been initialized and
                // started.
                viewModel.goToStarted()
                setProgress(false)
            }
            is AuthorizationState.Loading -> {
                setProgress(true)
            }
            is AuthorizationState.Started -> {
                setProgress(false)
            }
            is AuthorizationState.Success -> {
                // On success both the progress view and the form are hidden rather than toggled
                // against each other.
                showUi(false)
            }
            is AuthorizationState.Error -> {
                setProgress(false)
                state.throwable.showErrorFromWebSso()
            }
        }
    }

    private fun obtainArguments() {
        arguments?.run {
            val args = when {
                // API 33 adds the class-typed getParcelable overload; older versions fall back to
                // the deprecated untyped call.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    getParcelable("data", AuthScreens.AuthorizationScreen.Args::class.java)
                }
                else -> {
                    @Suppress("DEPRECATION")
                    getParcelable<AuthScreens.AuthorizationScreen.Args>("data")
                }
            }

            // A missing "data" entry leaves both fields unchanged.
            if (args != null) {
                ssoSettingsArg = args.ssoSettings
                msisdnArg = args.msisdn
            }
        }
    }

    private fun setProgress(isLoading: Boolean) {
        // isInvisible keeps the form's layout space while the progress view is shown in its place.
        binding.authForm.isInvisible = isLoading
        binding.progress.fadeShow(isLoading)
    }

    private fun showUi(isShow: Boolean) {
        binding.progress.isVisible = isShow
        binding.authForm.isVisible = isShow
    }

    /**
     * Maps the exception type to a message: an unsupported operator and an empty token each get
     * their own text, and anything else gets the generic auth error.
     */
    private fun Throwable.showErrorFromWebSso() {
        getString(
                when (this) {
                    is UnsupportedOperatorException -> R.string.error_auth_operator
                    is EmptyTokenException -> R.string.error_auth_virtual
                    else -> R.string.error_auth
                }
        ).also(::showModalCardError)
    }

    private fun showModalCardError(message: String) =
            MTSModalCard.Builder()
                    .title(getString(R.string.something_went_wrong_title))
                    .message(message)
                    .primaryButtonText(getString(R.string.close))
                    .primaryButtonClickListener {
                        // Closing the card returns the view model to its initial state, and any
                        // failure while dismissing is logged instead of thrown.
                        viewModel.goToInitial()

                        runCatching {
                            dismissMTSModalCard()
                        }.onFailure(Timber::e)
                    }
                    .build()
                    .show(parentFragmentManager, MTSModalCard.TAG)
}
