/*
 * The fragment only displays what the view model reports. It creates the view model with use cases
 * from the SDK instance, reports the first open once, and starts the view model on every resume
 * and on retry. It then binds progress, the error view, toasts and the VPN subtitle. Closing reads
 * the result message from the shared data and ends the activity with code 399.
 */
package ru.telvolin.paysdk.presentation.init

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.databinding.PaySdkRefillFragmentSimpleInitBinding
import ru.telvolin.paysdk.domain.usecase.SessionInfoUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SharedMetricsUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SimpleInitRefillUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.base.PaySdkBaseFragment
import ru.telvolin.paysdk.presentation.init.usecase.UserAuthInfoUseCaseImpl
import ru.telvolin.paysdkuikit.granat.toast.PaySdkUiKitToast
import ru.telvolin.paysdkuikit.title.PaySdkUiKitTitleEmpty

/**
 * Первый экран SDK: открывает сессию оплаты (или определяет услугу) и передаёт управление
 * следующему экрану; пока идёт запрос, показывает загрузку, при ошибке — экран ошибки с повтором.
 */
internal class SimpleInitFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_simple_init) {

    private lateinit var viewModel: SimpleInitFragmentViewModel
    private lateinit var binding: PaySdkRefillFragmentSimpleInitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory always builds the Impl class, which the cast on the next line needs to
        // register it as a lifecycle observer.
        viewModel = ViewModelProvider(this, SimpleInitViewModelInjection.provideSimpleInitViewModelFactory())[SimpleInitFragmentViewModelImpl::class.java]
        lifecycle.addObserver(viewModel as SimpleInitFragmentViewModelImpl)
        // Reported once per screen, not after a rotation.
        if (savedInstanceState == null) viewModel.isFirstOpen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        // Binds to the view the base class already inflated from the layout.
        binding = PaySdkRefillFragmentSimpleInitBinding.bind(view)
        binding.paySdkRefillUiTitle.setTitleType(PaySdkUiKitTitleEmpty())
        binding.paySdkRefillUiTitle.setOnClosePressed { onBackPressed() }
        binding.paySdkRefillEmptyView.setButtonText(getString(R.string.pay_sdk_refill_error_button_retry))
        // Retry goes through the same onStart call as onResume.
        binding.paySdkRefillEmptyView.setOnButtonEmptyViewClicked { viewModel.onStart() }
        // Only the inProgress flag of the event is used here.
        observe(viewModel.getInProgress()) {
            binding.paySdkRefillProgressBar.isVisible = it.inProgress
        }
        // The error view and the progress bar are mutually exclusive: showing the error hides the
        // bar, and hiding the error shows it.
        observe(viewModel.isNeedShowErrorView()) {
            binding.paySdkRefillEmptyView.isVisible = it
            binding.paySdkRefillProgressBar.isVisible = !it
        }
        observe(viewModel.getErrorEmptyView()) { binding.paySdkRefillEmptyView.setText(it.getErrorMessage()) }
        observe(viewModel.getErrorToast()) {
            PaySdkUiKitToast.WarningToastBuilder(requireContext()).message(it.getErrorMessage()).build().show()
        }
        // The event carries a string resource id; once shown, the subtitle is not hidden again on
        // this screen.
        observe(viewModel.getVpnUsageTextResId()) {
            binding.paySdkMtsPayTextViewSubTitle.setText(it)
            binding.paySdkMtsPayTextViewSubTitle.isVisible = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Once the session is open the view model has moved on; a return here starts it again.
        viewModel.onStart()
    }

    /** Closing on the first screen ends the SDK with the current result (the user's cancel). */
    override fun onBackPressed() {
        // The message is read after this call, so it reflects whatever the call stores in the
        // shared data.
        viewModel.onBackPressed()
        val message = ResultMessageUseCaseImpl(MTSPaySdk.instance.shareDateRepository).getResultMessage()
        // Code 399 and the key "paySdkResultMessage" match the close path of Confirm3DSFragment.
        requireActivity().setResult(399, Intent().putExtra("paySdkResultMessage", message as Serializable))
        requireActivity().finish()
    }
}

/**
 * Builds the view model only for the Impl class or one of its supertypes; any other class throws.
 */
internal class SimpleInitViewModelFactory(private val create: () -> SimpleInitFragmentViewModelImpl) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SimpleInitFragmentViewModelImpl::class.java)) return create() as T
        throw IllegalArgumentException("Unknown ViewModel Class")
    }
}

/** Use cases built from MTSPaySdk.instance, taken when the view model is created. */
internal object SimpleInitViewModelInjection {
    /**
     * Each time the provider calls this, fresh use-case objects are built over the same shared
     * repository and core API.
     */
    fun provideSimpleInitViewModelFactory() = SimpleInitViewModelFactory {
        val sdk = MTSPaySdk.instance
        SimpleInitFragmentViewModelImpl(
            simpleInitRefillUseCase = SimpleInitRefillUseCaseImpl(sdk.paySdkCoreApi),
            simpleServicesUseCase = SimpleServicesUseCaseImpl(sdk.paySdkCoreApi, sdk.shareDateRepository),
            sessionInfoUseCase = SessionInfoUseCaseImpl(sdk.paySdkCoreApi, sdk.shareDateRepository),
            shareDataRepository = sdk.shareDateRepository,
            analyticsUseCase = sdk.analyticsUseCase,
            servicesDescriptionInfoUseCase = ServicesDescriptionInfoUseCaseImpl(sdk.shareDateRepository),
            metricPushEvent = sdk.getMetricPushUseCase(),
            sharedMetricsUseCase = SharedMetricsUseCaseImpl(sdk.getMetricPushUseCase(), sdk.shareDateRepository),
            userAuthInfoUseCase = UserAuthInfoUseCaseImpl(sdk.paySdkCoreApi),
        )
    }
}
