/*
 * Connects screens to the SDK's shared payment state: every method reads or writes the shared data
 * repository, and the flow-restart methods replace that state before routing to the init fragment
 * or publishing new refill options. onNewPayCall drops the chosen service and all shared data,
 * while onRepeatPayCall keeps only refillServiceOptions. notifyVpnUsage runs the VPN check at most
 * once per instance and posts the text resource only for a suspicious IP.
 */
package ru.telvolin.paysdk

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.telvolin.paysdk.contracts.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.internal.SharedData
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.utils.ext.paySdkSubscribeEx
import ru.telvolin.paysdkuikit.base.PaySdkBaseViewModel
import ru.telvolin.paysdkuikit.ext.SingleLiveEvent

internal class SharedViewModelImpl : PaySdkBaseViewModel(), SharedViewModel {

    override val newRefillOptions = SingleLiveEvent<MTSPayInitOptions>()

    override val useVpnTextResId = SingleLiveEvent<Int>()

    override fun addSharedData(sharedData: SharedData) {
        MTSPaySdk.instance.shareDateRepository.addSharedData(sharedData)
    }

    override fun getSharedData(): SharedData =
        MTSPaySdk.instance.shareDateRepository.getSharedData()

    override fun addErrorDomainModel(mtsPayError: MTSPayError) {
        MTSPaySdk.instance.shareDateRepository.setError(mtsPayError)
    }

    override fun onNewPayCall() {
        // Clears the service on the stored refill options in place; when refillOptions is null
        // nothing is cleared.
        MTSPaySdk.instance.shareDateRepository.getInitOptions().refillOptions?.service = null
        addSharedData(SharedData())
        MTSPaySdk.instance.navigationRouter.showSimpleInitFragment()
    }

    override fun onRepeatPayCall() {
        val repeatedData = SharedData(refillServiceOptions = getSharedData().refillServiceOptions)
        addSharedData(repeatedData)
        MTSPaySdk.instance.navigationRouter.showSimpleInitFragment()
    }

    override fun openRefillAfterTopUpLewis() {
        // Yields null when lewisOptions or its refillOptions is missing, and observers then
        // receive null; otherwise the current init options with the Lewis refill options promoted
        // and lewisOptions removed.
        val newOptions = MTSPaySdk.instance.shareDateRepository.getInitOptions()
            .lewisOptions?.refillOptions?.let { refillOptions ->
                MTSPaySdk.instance.shareDateRepository.getInitOptions().copy(
                    refillOptions = refillOptions,
                    lewisOptions = null
                )

            }
        addSharedData(SharedData())
        newRefillOptions.value = newOptions
    }

    /**
     * Set to false before subscribing and never reset to true, so even a failed check is not
     * retried.
     */
    private var isNeedNotifyVpnUsage = true

    override fun notifyVpnUsage(textResId: Int) {
        if (isNeedNotifyVpnUsage) {
            isNeedNotifyVpnUsage = false
            // Errors go to the empty handler, so a failed check posts no text.
            paySdkSubscribeEx(
                MTSPaySdk.instance.paySdkCoreApi
                    .checkUsageVPN(MTSPaySdk.instance.shareDateRepository.getSessionId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { isNeedNotifyVpnUsage = false },
                { deviceInfo ->
                    if (deviceInfo.isSuspiciousIp) {
                        useVpnTextResId.value = textResId
                    }
                },
                { }
            ).also {
                untilCleared(it)
            }
        }
    }
}
