/*
 * Hosts the mini widget flow. onCreate feeds the launch options into the SDK singleton, restores
 * the last fragment tag and shared data from saved state, and hands a new navigation controller to
 * the SDK router. onSaveInstanceState writes the router's current tag and the view model's shared
 * data into the bundle, so a recreated activity can read them back.
 */
package ru.telvolin.paysdk.presentation.widget

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.SharedViewModel
import ru.telvolin.paysdk.SharedViewModelImpl
import ru.telvolin.paysdk.SharedViewModelInjection
import ru.telvolin.paysdk.navigation.NavigationControllerImpl
import ru.telvolin.paysdk.presentation.model.internal.InternalInitOptions
import ru.telvolin.paysdk.presentation.model.internal.SharedData

internal class MTSPaySdkMiniWidgetActivity : AppCompatActivity() {

    companion object {
        const val ARG_PAY_OPTIONS = "payMiniWidgetOptions"
        const val ARG_SELECTED_TAG = "fragmentTag"
        const val ARG_SHARED_DATA = "sharedData"
    }

    private var selectedTag: String? = null
    private lateinit var mainContainer: ConstraintLayout
    private lateinit var sharedViewModel: SharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.pay_sdk_refill_activity)

        // This runs before the data check below, so the repository, night mode and analytics are
        // set up even when the activity then finishes at once.
        intent.extras?.get(ARG_PAY_OPTIONS)?.let { option ->
            initOptions(option as InternalInitOptions)
        }

        selectedTag = savedInstanceState?.getString(ARG_SELECTED_TAG)
        val sharedData = savedInstanceState?.getSerializable(ARG_SHARED_DATA)

        // An intent that carries a URI closes the activity before the view model, container and
        // router are set up.
        if (this.intent.data != null) {
            finish()
            return
        }
        sharedViewModel = ViewModelProvider(
            this,
            SharedViewModelInjection.provideSharedViewModelFactory()
        )[SharedViewModelImpl::class.java]
        // Shared data restored from the bundle goes back into the activity-scoped view model after
        // recreation.
        if (sharedData != null) {
            sharedViewModel.addSharedData(sharedData as SharedData)
        }

        mainContainer = findViewById(R.id.paySdkUiContainer)

        configNavigationRouter()

        // The init fragment is shown only on a fresh start. When a tag was saved, the controller
        // is built with it instead.
        if (selectedTag == null) {
            MTSPaySdk.instance.navigationRouter.showWidgetInitFragment()
        }
        initObservers()
    }

    private fun initOptions(options: InternalInitOptions) {
        MTSPaySdk.instance.initShareDateRepository(options)
        MTSPaySdk.instance.getNightMode()?.let { initialMode: Int ->
            delegate.localNightMode = initialMode
        }
        MTSPaySdk.instance.initAnalyticsUseCase()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // No bundle is involved here, so the router's last tag is read directly and passed to a
        // rebuilt controller.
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

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(
            ARG_SELECTED_TAG,
            MTSPaySdk.instance.navigationRouter.getLastFragmentTag()
        )
        outState.putSerializable(ARG_SHARED_DATA, sharedViewModel.getSharedData())

        super.onSaveInstanceState(outState)
    }

    private fun initObservers() {
    }
}
