/*
 * Declares the contract between the start screen and its view model, which has no other members
 * here. The screen observes five event streams: an error shown on an empty view, an error shown as
 * a toast, the progress state, a flag for showing the error view, and an Int for the VPN usage
 * text. The screen also forwards its start, first-open and back-press calls through this
 * interface.
 */
package ru.telvolin.paysdk.presentation.init

import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io
import ru.telvolin.paymetric.MTSPayMetric
import ru.telvolin.paysdk.MTSPaySdk
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.AnalyticsUseCase
import ru.telvolin.paysdk.domain.usecase.MetricPushEvent
import ru.telvolin.paysdk.domain.usecase.ServicesDescriptionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SessionInfoUseCase
import ru.telvolin.paysdk.domain.usecase.SharedMetricsUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleInitRefillUseCase
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCase
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.ext.getMSISDNPhoneNumber
import ru.telvolin.paysdk.ext.isContactsAvailable
import ru.telvolin.paysdk.ext.sendMetrics
import ru.telvolin.paysdk.presentation.init.model.InitFragmentProgressType
import ru.telvolin.paysdk.presentation.init.model.InitFragmentState
import ru.telvolin.paysdk.presentation.init.usecase.UserAuthInfoUseCase
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.exception.PaySdkException
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent
import ru.telvolin.paysdkuikit.ext.formatBill
import ru.telvolin.paysdkuikit.ext.formatPhone

internal interface SimpleInitFragmentViewModel {
    fun getErrorEmptyView(): SingleLiveEvent<MTSPayError>
    fun getErrorToast(): SingleLiveEvent<MTSPayError>
    /**
     * Each value pairs an in-progress flag with what is awaited, either AUTH or LOAD_SESSION, so
     * the screen can tell the two waits apart.
     */
    fun getInProgress(): SingleLiveEvent<InitFragmentState>
    /**
     * The Boolean is delivered on its own, separately from the error streams above.
     */
    fun isNeedShowErrorView(): SingleLiveEvent<Boolean>
    fun getVpnUsageTextResId(): SingleLiveEvent<Int>
    fun onStart()
    fun isFirstOpen()
    fun onBackPressed()
}
