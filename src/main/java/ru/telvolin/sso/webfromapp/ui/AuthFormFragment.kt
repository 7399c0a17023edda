/*
 * Shows the SSO authorization form inside SSOWebViaAppActivity and passes it what it needs. An SMS
 * listener is created when the fragment is constructed and launched once the view exists. The form
 * is then initialized with the activity's token repository, callback and settings, and authorize
 * is called with the lazily read argument value. onDestroy clears the form and unregisters the
 * listener. The host must be SSOWebViaAppActivity, or the casts throw.
 */
package ru.telvolin.sso.webfromapp.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ru.telvolin.sso.R
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.sms.IncomingSmsListener
import ru.telvolin.sso.view.SSOAuthForm

class AuthFormFragment : Fragment(R.layout.sdk_sso_fragment_auth) {
    /**
     * The initializer runs on first access in onViewCreated, after the fragment has its arguments.
     */
    private val authorizationLazy: Lazy<String?> = lazy(MsisdnArgReader(this))
    private var smsListener: IncomingSmsListener? = null
    private var authForm: SSOAuthForm? = null

    init {
        smsListener = SDKSSOProvider.createIncomingSmsListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to the fragment's lifecycle, so it is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedCallback(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authForm = view.findViewById(R.id.ssoAuthForm)
        // The listener starts before authorize, so an SMS that arrives during authorization can be
        // caught.
        smsListener?.launch(requireActivity())

        authForm?.initialize(
            (requireActivity() as SSOWebViaAppActivity).getTokenRepository(),
            AuthFormCallback(requireActivity() as SSOWebViaAppActivity),
            (requireActivity() as SSOWebViaAppActivity).getSettings(),
        )
        authForm?.authorize(authorizationLazy.value)
    }

    override fun onDestroy() {
        super.onDestroy()
        authForm?.clear()
        authForm = null
        // Removal is keyed by this fragment, the same key used for creation.
        SDKSSOProvider.removeIncomingSmsListener(this)
        smsListener = null
    }
}
