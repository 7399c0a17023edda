/*
 * Serves as the single entry point that sets up the SSO module and hands out its repositories and
 * SDK objects. initialize stores the application context and config in AccountGlobals, picks a TLS
 * provider, registers the account, schedules the log, sign and avatar workers and starts an upload
 * of unsent logs in the background. The getters then build repositories and SDK instances from the
 * shared state kept in AccountGlobals. The SMS listener methods pass work to SmsConsentHelper only
 * when Google Play services is available. Methods that go through requireContext need initialize
 * to have run first.
 */
package ru.telvolin.sso.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.google.android.gms.common.GoogleApiAvailability
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.worker.AvatarSyncScheduler
import ru.telvolin.sso.data.worker.SignSyncScheduler
import ru.telvolin.sso.logger.SSOLogger
import ru.telvolin.sso.logger.worker.LogUploadScheduler
import ru.telvolin.sso.metrica.SSOEventListener
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.AuthLogDetails
import ru.telvolin.sso.network.tls.CertificateTlsProvider
import ru.telvolin.sso.network.tls.EmptyTlsProvider
import ru.telvolin.sso.network.tls.TLSProvider
import ru.telvolin.sso.sms.FragmentReceiverCleanup
import ru.telvolin.sso.sms.IncomingSmsListener
import ru.telvolin.sso.sms.OtpCodeListener
import ru.telvolin.sso.sms.ReceiverCleanupTask
import ru.telvolin.sso.sms.SmsConsentHelper
import ru.telvolin.sso.sms.SmsConsentLauncher
import ru.telvolin.sso.ssobox.SDKSSO
import ru.telvolin.sso.ssobox.SDKSSOImpl
import ru.telvolin.sso.usecases.SeamlessLoginManager
import ru.telvolin.sso.usecases.seamless.DisabledAccountsReader
import ru.telvolin.sso.utils.SsoUtils

object SDKSSOProvider {
    /**
     * The context and config are stored first so that requireContext and getRepository find them
     * in AccountGlobals.
     */
    fun initialize(
        context: Context,
        certificatesRaw: Array<Int>,
        config: SSOAccountConfig = SSOAccountConfig()
    ) {
        val applicationContext = context.applicationContext
        AccountGlobals.context = applicationContext
        AccountGlobals.accountConfig = config
        val packageInfo =
            applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
        // Falls back to "1.0.0" when no versionName is available.
        AccountGlobals.appVersion = packageInfo?.versionName ?: "1.0.0"
        // A provider that is already set is kept, for example one set by an earlier getTLSProvider
        // call. An empty certificate list selects EmptyTlsProvider.
        if (AccountGlobals.tlsProvider == null) {
            val provider = if (certificatesRaw.isEmpty()) {
                EmptyTlsProvider()
            } else {
                CertificateTlsProvider(applicationContext.applicationContext, certificatesRaw)
            }
            AccountGlobals.tlsProvider = provider
        }
        initAccountManager()
        installWorkers(context.applicationContext)
        // The upload is queued on the executor, so initialize returns without waiting for it.
        sendLogs()
    }

    private fun initAccountManager() {
        try {
            // Only a SecurityException is absorbed, and it turns off accountManagerEnabled. Any
            // other exception propagates out of initialize.
            AccountGlobals.accountManagerRegistrar.registerAccount()
        } catch (e: SecurityException) {
            AccountGlobals.accountManagerEnabled = false
        }
    }

    private fun installWorkers(context: Context) {
        LogUploadScheduler.scheduleLogUpload(context)
        SignSyncScheduler.scheduleSignSync(context)
        AvatarSyncScheduler.scheduleAvatarSync(context)
    }

    private fun sendLogs() {
        AccountGlobals.executorService.execute {
            AccountGlobals.logService.uploadUnsentLogs()
        }
    }

    fun setLogger(logger: SSOLogger) {
        AccountGlobals.logger = logger
    }

    /**
     * Передаёт в лог событие завершения авторизации.
     */
    fun finishAuthorizationLog(clientId: String, state: String) {
        // Sends the fixed event name "finishAuthorize" with the given client id and state through
        // the shared callback.
        AccountGlobals.authLogCallback.invoke(
            AuthLogDetails(
                clientId = clientId,
                state = state,
                event = "finishAuthorize"
            )
        )
    }

    fun setEventListener(listener: SSOEventListener) {
        // setListener is called with the new listener, and removeEventListener passes null to
        // clear it.
        AccountGlobals.eventPublisher.value.setListener(listener)
    }

    fun removeEventListener() {
        AccountGlobals.eventPublisher.value.setListener(null)
    }

    fun removeIncomingSmsListener(activity: Activity) {
        // Without Google Play services this does nothing. Otherwise the cleanup task runs through
        // SsoUtils.runSafely and the receiver reference is dropped.
        if (isSMSListenerSupported(activity)) {
            SsoUtils.runSafely(ReceiverCleanupTask(activity))
            SmsConsentHelper.receiver = null
        }
    }

    fun setCustomAuthUrl(authority: String, vararg path: String) {
        // The authority is always replaced, but an empty path keeps whatever customPath was set
        // before. The spread copies the varargs into a new array.
        AccountGlobals.customAuthority = authority
        if (path.isNotEmpty()) {
            AccountGlobals.customPath = arrayOf(*path)
        }
    }

    /**
     * Unlike initialize, this overwrites any stored provider unconditionally. If it is called
     * before initialize, initialize keeps this provider.
     */
    fun getTLSProvider(context: Context, certificatesRaw: Array<Int>): TLSProvider {
        val tlsProvider = if (certificatesRaw.isEmpty()) {
            EmptyTlsProvider()
        } else {
            CertificateTlsProvider(context, certificatesRaw)
        }
        AccountGlobals.tlsProvider = tlsProvider
        return tlsProvider
    }

    internal fun addSmsListener(listener: OtpCodeListener) {
        // Only one OTP listener is stored, and a new call replaces the previous one.
        SmsConsentHelper.otpCodeListener = listener
    }

    fun createIncomingSmsListenerBy(launcher: ActivityResultLauncher<Intent>): IncomingSmsListener? {
        // Checks Play services against the context stored by initialize rather than anything from
        // the launcher. It therefore throws IllegalStateException when initialize has not run.
        return if (isSMSListenerSupported(requireContext())) {
            SmsConsentLauncher(launcher)
        } else {
            null
        }
    }

    fun onHandleSmsActivityResult(activity: Activity, activityResult: ActivityResult) {
        // Forwards the result code and data only when Play services is available; otherwise the
        // result is ignored.
        if (isSMSListenerSupported(activity)) {
            SmsConsentHelper.handleSmsResult(
                activity,
                activityResult.resultCode,
                activityResult.data
            )
        }
    }

    fun createIncomingSmsListener(fragment: Fragment): IncomingSmsListener? {
        // Uses the stored context for the Play services check, so initialize must run first.
        // Returns null when the check fails.
        return if (isSMSListenerSupported(requireContext())) {
            SmsConsentHelper.registerFragmentLauncher(fragment)
        } else {
            null
        }
    }

    fun removeIncomingSmsListener(fragment: Fragment) {
        if (isSMSListenerSupported(requireContext())) {
            SsoUtils.runSafely(FragmentReceiverCleanup(fragment))
            SmsConsentHelper.receiver = null
        }
    }

    fun createIncomingSmsListener(activity: ComponentActivity): IncomingSmsListener? {
        // Checks against the activity itself, so unlike the fragment variant this does not need
        // initialize.
        return if (isSMSListenerSupported(activity)) {
            SmsConsentHelper.registerActivityLauncher(activity)
        } else {
            null
        }
    }

    fun setInternalHosts(hosts: Set<String>) {
        // Replaces the whole set rather than adding to it.
        AccountGlobals.internalHosts = hosts
    }

    @Deprecated(
        "Получение id токена должно быть реализовано на стороне сервиса самостоятельно согласно документации: https://docs.example/pages/viewpage.action?pageId=983889705 и https://docs.example/pages/viewpage.action?pageId=983889703. При добавлении скоупа openid вместе с парой access и refresh будет возвращаться id токен."
    )
    fun getIdTokenRepository(): IdTokenRepository {
        // Builds a new instance on each call from the shared account requester and device id use
        // case.
        return UseCaseIdTokenRepository(
            AccountGlobals.accountRequester.value,
            AccountGlobals.deviceIdUseCase
        )
    }

    fun getRepository(): IdentityTokenRepository {
        // Fills in a default config when initialize was not called, before the repository is
        // built.
        if (AccountGlobals.accountConfig == null) {
            AccountGlobals.accountConfig = SSOAccountConfig()
        }
        return getRepositoryInternal()
    }

    private fun getRepositoryInternal(): IdentityTokenRepository {
        // A new repository is created on every call and replaces the one in
        // AccountGlobals.repository. All of its parts come from AccountGlobals.dependencies.
        AccountGlobals.repository = DefaultIdentityTokenRepository(
            AccountGlobals.dependencies.userAccountUseCase,
            AccountGlobals.dependencies.deviceIdUseCase,
            AccountGlobals.dependencies.accountValidationUseCase,
            AccountGlobals.dependencies.migrationRepo,
            AccountGlobals.dependencies.localUserAccountUseCase,
            AccountGlobals.dependencies.idTokenUseCase,
            AccountGlobals.dependencies.eventPublisher,
            AccountGlobals.dependencies.logger
        )
        return AccountGlobals.repository
    }

    fun getSdk(
        containerId: Int,
        repo: IdentityTokenRepository,
        listener: AuthFormListener,
        ssoSettings: SSOSettings
    ): SDKSSO {
        // Each call creates a new SDK object, and only the local account store is taken from
        // shared state.
        return SDKSSOImpl(
            containerId,
            repo,
            AccountGlobals.localAccountStore.value,
            ssoSettings,
            listener
        )
    }

    /**
     * Returns a fresh repository on each call that shares the local account store and event
     * publisher with the rest of the module.
     */
    fun getSeamlessLoginRepository(
        ssoSettings: SSOSettings,
        repo: IdentityTokenRepository,
    ): SeamlessLoginRepository = SeamlessLoginRepositoryImpl(
        SeamlessLoginManager(
            AccountGlobals.authCodeFetcher.value,
            null
        ),
        ssoSettings,
        repo,
        AccountGlobals.localAccountStore.value,
        AccountGlobals.eventPublisher.value,
    )

    /**
     * Отключает seamless-авторизацию.
     *
     * @param account отключаемый от авторизации аккаунт.
     * @param clientId идентификатор клиента, скоуп действия вызова метода.
     */
    fun disableSeamlessLogin(account: SSOAccount, clientId: String) {
        // Writes through disableWriter, while enableSeamlessLogin uses the separate enableWriter.
        AccountGlobals.disableWriter.update(account, clientId)
    }

    /**
     * Включает seamless-авторизацию.
     *
     * @param account подключаемый к авторизации аккаунт.
     * @param clientId идентификатор клиента, скоуп действия вызова метода.
     */
    fun enableSeamlessLogin(account: SSOAccount, clientId: String) {
        AccountGlobals.enableWriter.update(account, clientId)
    }

    /**
     * Проверяет есть ли выбранный аккаунт.
     */
    fun hasAccount(
        tokenRepo: IdentityTokenRepository,
        isAuthorized: Boolean
    ): Boolean = when (tokenRepo) {
        is IdentityTokenRepositoryStub -> {
            // For a stub the answer is just the caller's isAuthorized flag.
            isAuthorized
        }

        is DefaultIdentityTokenRepository -> {
            tokenRepo.localUserAccountUseCase.hasAccount(isAuthorized)
        }

        else -> {
            // Any other implementation reports no account.
            false
        }
    }

    /**
     * Проверяет доступность seamless-авторизации.
     *
     * @param account проверяемый на возможность авторизации аккаунт.
     * @param clientId идентификатор клиента, скоуп действия вызова метода.
     */
    fun isSeamlessLoginEnabled(account: SSOAccount, clientId: String): Boolean {
        val useCase = AccountGlobals.isSeamlessDisabled
        // номера, для которых seamless отключён у данного клиента
        val disabledMsisdns = DisabledAccountsReader.readDisabledAccounts(useCase.storage)[clientId]
        // Seamless login counts as enabled unless the client has a disabled list that contains
        // this msisdn. With disabled {c1: [A]}, account A is off for c1 but on for c2, because the
        // lookup for c2 gives null.
        return !(disabledMsisdns?.contains(account.msisdn) ?: false)
    }

    /**
     * The SMS listener create, remove and result-handling methods all use this gate, so without
     * Play services they do nothing or return null.
     */
    private fun isSMSListenerSupported(context: Context): Boolean {
        // 0 is ConnectionResult.SUCCESS
        return GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) == 0
    }

    private fun requireContext(): Context {
        // Throws IllegalStateException when initialize has not stored a context.
        val context = AccountGlobals.context
        checkNotNull(context) { "You should set context before, use setContext(context)" }
        return context
    }
}
