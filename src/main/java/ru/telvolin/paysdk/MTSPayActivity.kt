/*
 * Hosts the payment SDK screens in one activity, with MTSPaySdk.instance holding the shared state
 * and the navigation router that places fragments. Payment options arrive in the launch intent or
 * later through the shared view model, and each time they are pushed into the SDK. The last
 * fragment tag and the shared data are saved in onSaveInstanceState and read back in onCreate, so
 * a recreated activity keeps its current screen instead of reopening the first one. onStart stops
 * the SDK background timer and onStop starts it again.
 */
package ru.telvolin.paysdk

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import ru.telvolin.paysdk.contracts.MTSPayInitOptions
import ru.telvolin.paysdk.contracts.MTSPayResultMessage
import ru.telvolin.paysdk.contracts.MTSPayResultType
import ru.telvolin.paysdk.navigation.NavigationControllerImpl
import ru.telvolin.paysdk.presentation.model.internal.SharedData
import ru.telvolin.paysdkuikit.PaySdkUiKitSnackbar

class MTSPayActivity : AppCompatActivity() {
    private lateinit var mainContainer: ConstraintLayout
    private lateinit var sharedViewModel: SharedViewModel


    private var selectedTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Options are applied before super.onCreate, so the SDK is set up before restored
        // fragments are recreated; an extra of another type fails the cast.
        intent?.extras?.get(ARG_PAY_OPTIONS)?.let {
            initOptions(it as MTSPayInitOptions)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_sdk_refill_activity)
        selectedTag = savedInstanceState?.getString(ARG_SELECTED_TAG)

        val sharedData: SharedData? = savedInstanceState?.getSerializable(ARG_SHARED_DATA) as SharedData?

        if (intent.data != null) {
            // An intent with a data URI closes the activity at once, before the router, views or
            // view model are set up.
            finish()
            return
        }

        mainContainer = findViewById(R.id.paySdkUiContainer)
        configNavigationRouter()

        sharedViewModel = ViewModelProvider(
            owner = this,
            factory = SharedViewModelInjection.provideSharedViewModelFactory()
        )[SharedViewModelImpl::class.java]

        // Shared data is only present after recreation and then replaces the freshly built view
        // model's contents.
        sharedData?.let {
            sharedViewModel.addSharedData(it)
        }

        // On first launch selectedTag is null, so the start fragment is shown; after recreation
        // the router from configNavigationRouter already holds the saved tag.
        if (selectedTag == null) {
            MTSPaySdk.instance.navigationRouter.showSimpleInitFragment()
        }
        // Result code 399 with PAY_USER_CANCEL is the default the caller receives unless a later
        // result replaces it.
        Intent().apply {
            putExtra(
                "paySdkResultMessage", MTSPayResultMessage(
                    MTSPayResultType.PAY_USER_CANCEL
                )
            )
        }.also { setResult(399, it) }
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        MTSPaySdk.instance.endBackgroundTimer()
    }

    override fun onStop() {
        super.onStop()
        MTSPaySdk.instance.startBackgroundTimer()
    }
    private fun initObservers() {
        sharedViewModel.newRefillOptions.observe(
        this
        ) {
            // Writing the new options back into the intent means onCreate reapplies the latest
            // options if the activity is recreated.
            intent.putExtra(ARG_PAY_OPTIONS, it)
            it?.let { initOptions(it) }
            MTSPaySdk.instance.navigationRouter.showSimpleInitFragment()
        }

        // Each emitted string resource id shows a warning snackbar on mainContainer with a hide
        // action.
        sharedViewModel.useVpnTextResId.observe(this) { resId ->
            val mainSnackbar = PaySdkUiKitSnackbar(mainContainer)
            mainSnackbar.showSnackbarTextAction(
                PaySdkUiKitSnackbar.NotificationIcon.WARNING,
                getString(resId),
                getString(R.string.mts_pay_ui_button_text_vpn_notification_hide)
            )
        }
    }

    /**
     * Fills the SDK in order: share data repository, host package name and version name (empty if
     * null), init metric with the service token (null without refillOptions), then analytics.
     */
    private fun initOptions(options: MTSPayInitOptions) {
        MTSPaySdk.instance.initShareDateRepository(options)
        MTSPaySdk.instance.setHostData(
            packageName = applicationContext.packageName,
            version = packageManager.getPackageInfo(applicationContext.packageName, 0).versionName ?: ""
        )
        MTSPaySdk.instance.sendMetricInitSdk(
            options.refillOptions?.serviceToken,
            this
        )
        MTSPaySdk.instance.initAnalyticsUseCase()
    }

    private fun initNightMode(){
        MTSPaySdk.instance.getNightMode()?.toInt()?.let {
            delegate.localNightMode = it
        }
    }

    /**
     * The activity is kept on this change, so the router is rebuilt with the current last tag.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        selectedTag = MTSPaySdk.instance.navigationRouter.getLastFragmentTag()
        configNavigationRouter()
    }

    private fun configNavigationRouter() {
        MTSPaySdk.instance.configNavigationRouter(
            NavigationControllerImpl(
                supportFragmentManager,
                R.id.paySdkRefillUiContainer,
                selectedTag
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    /**
     * Both values are read back in onCreate to restore the screen and shared data.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(ARG_SELECTED_TAG, MTSPaySdk.instance.navigationRouter.getLastFragmentTag())
        outState.putSerializable(ARG_SHARED_DATA, sharedViewModel.getSharedData())
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val ARG_PAY_OPTIONS = "payOptions"
        const val ARG_SELECTED_TAG = "fragmentTag"
        const val ARG_SHARED_DATA = "sharedData"
    }
}
