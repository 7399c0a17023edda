/*
 * Declares what the SDK's screens share through one view model: the common SharedData, reported
 * errors, events carrying new refill options and a VPN notice text resource, and triggers for a
 * new or repeated pay call and for opening a refill after a top-up.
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

internal interface SharedViewModel {
    val newRefillOptions: SingleLiveEvent<MTSPayInitOptions>
    val useVpnTextResId: SingleLiveEvent<Int>
    fun addSharedData(sharedData: SharedData)
    fun getSharedData(): SharedData
    fun addErrorDomainModel(mtsPayError: MTSPayError)
    fun onNewPayCall()
    fun onRepeatPayCall()
    fun openRefillAfterTopUpLewis()
    fun notifyVpnUsage(textResId: Int)
}
