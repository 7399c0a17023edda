/*
 * Handles login for a web challenge through the app. It reads the challenge id from the intent's
 * data URI and finishes at once when that id is missing or blank. Otherwise it builds
 * ChallengeAccountViewModel, routes its uiState to ViewStateHandler and starts validation only on
 * a fresh launch. Through its callback interfaces, fragments can swap screens, close the task and
 * fetch the token repository, settings and SsoComponent. Those objects are built lazily on first
 * request.
 */
package ru.telvolin.sso.webfromapp.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.util.UUID
import ru.telvolin.sso.R
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.account.DefaultIdentityTokenRepository
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.SSOAccountConfig
import ru.telvolin.sso.data.FormTheme
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.metrica.EventPublisher
import ru.telvolin.sso.usecases.AccountExistenceChecker
import ru.telvolin.sso.usecases.AccountFilterUseCase
import ru.telvolin.sso.view.SsoComponent
import ru.telvolin.sso.view.ViewCallback
import ru.telvolin.sso.webfromapp.usecases.IdTokenStubUseCase
import ru.telvolin.sso.webfromapp.usecases.LocalAccountUseCase
import ru.telvolin.sso.webfromapp.usecases.TokenMigrationStub
import ru.telvolin.sso.webfromapp.usecases.ValidateChallengeIdUseCase
import ru.telvolin.sso.webfromapp.usecases.ValidateTokenUseCase

class SSOWebViaAppActivity : AppCompatActivity(), SsoUiCallback, ViewCallback,
    FragmentBackHandler {

    /**
     * The same config instance feeds AccountFilterUseCase inside the token repository.
     */
    private val accountConfig = SSOAccountConfig()

    /**
     * Created with the activity and shared with the token repository and with SSODependencies.
     */
    internal val eventPublisher = EventPublisher(
        LocalAccountUseCase(),
        AccountGlobals.createEventListener()
    )

    /**
     * Built on first request. One AccountFilterUseCase serves both the repository and its
     * existence checker.
     */
    private val accountManager = lazy {
        val accountFilterUseCase = AccountFilterUseCase(
            AccountGlobals.accountStorage.value,
            accountConfig,
            AccountGlobals.accountRepository.value,
        )
        DefaultIdentityTokenRepository(
            accountFilterUseCase,
            AccountGlobals.deviceIdUseCase,
            AccountExistenceChecker(accountFilterUseCase),
            TokenMigrationStub(),
            LocalAccountUseCase(),
            IdTokenStubUseCase(),
            eventPublisher,
            AccountGlobals.logger,
        )
    }

    /**
     * Evaluated once per activity instance: the random state and the theme are fixed at first
     * access and do not follow a later night-mode change.
     */
    internal val settings = lazy {
        SSOSettings(
            clientId = "YOUR_CLIENT_ID",
            redirectUrl = "https://auth.example/callback",
            scopes = scopes,
            state = UUID.randomUUID().toString(),
            theme = if (isDarkTheme(this, applicationContext)) FormTheme.DARK else FormTheme.LIGHT
        )
    }

    /**
     * SSODependencies reads the token repository in its init, so first access here also builds
     * accountManager.
     */
    internal val dependencies = lazy {
        SSODependencies(this)
    }

    internal val activityHelper = AccountDialogCallback(this)

    private val authSSOComponent: SsoComponent
        get() = dependencies.value

    /**
     * progressBar is set before the challenge check. viewModel is assigned only when a non-blank
     * challenge is present.
     */
    internal lateinit var progressBar: ProgressBar
    internal lateinit var viewModel: ChallengeAccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sdk_sso_activity_seamless)
        progressBar = findViewById(R.id.progress)

        // For example, a URI ending in "?challenge=abc" gives "abc". A missing, empty or
        // whitespace-only value closes the task.
        val challengeId = intent.data?.getQueryParameter("challenge")
        if (challengeId.isNullOrBlank()) {
            finishAndRemoveTask()
            return
        }

        val appContext = applicationContext
        // Set before initViewModel, which reads AccountGlobals members.
        AccountGlobals.appContext = appContext

        initViewModel(challengeId)

        // After recreation the provider returns the retained view model, so validation is not
        // restarted. The observer added in initViewModel picks up its state instead.
        if (savedInstanceState == null) {
            progressBar.visibility = View.VISIBLE
            viewModel.validateChallenge()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    //region sso
    override fun showFragment(fragment: Fragment) {
        // commitAllowingStateLoss lets this run after state is saved, but the transaction may be
        // lost if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.ssoСontainer, fragment)
            .setReorderingAllowed(true).commitAllowingStateLoss()
    }

    override fun closeScreen() {
        // Also removes the task from the recent-tasks list.
        finishAndRemoveTask()
    }

    override fun getTokenRepository(): IdentityTokenRepository =
        accountManager.value

    override fun getSsoComponent(): SsoComponent {
        return authSSOComponent
    }

    override fun getSettings(): SSOSettings =
        settings.value

    override fun getActivityHelper(): AccountDialogCallback {
        return activityHelper
    }
    //endregion

    private fun initViewModel(challengeId: String) {
        // This ValidateTokenUseCase is separate from the one that SSODependencies builds for the
        // login flow.
        val factory = AuthViewModelFactory(
            ValidateTokenUseCase(
                AccountGlobals.challengeApi,
                AccountGlobals.deviceIdUseCase,
            ),
            ValidateChallengeIdUseCase(
                challengeApi = AccountGlobals.challengeApi,
            ),
            AccountGlobals.executor,
            challengeId,
        )
        // Scoped to this activity. The factory is used only when no retained instance exists.
        viewModel = ViewModelProvider(this, factory).get(ChallengeAccountViewModel::class.java)
        viewModel.uiState.observe(this, Observer(ViewStateHandler(this)))
    }

    companion object {
        val scopes = arrayOf("phone")
        fun isDarkTheme(activity: SSOWebViaAppActivity, context: Context): Boolean {
            // The mask keeps only the night-mode bits of uiMode, so other UI-mode flags do not
            // affect the comparison.
            val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return currentNightMode == Configuration.UI_MODE_NIGHT_YES
        }
    }
}
