/*
 * Keeps one library session's purchase data in memory as mutable fields that the add and set
 * methods replace and the getters return directly. Refill service options are copied from shared
 * data into initOptions.refillOptions, and the session id is looked up across several stored
 * objects. clear restores every field to a fresh default, while cleanResults touches only the
 * error and the payment success result.
 */
package ru.telvolin.paysdk.domain.repository

import ru.telvolin.paysdk.contracts.MTSPayInitOptions
import ru.telvolin.paysdk.contracts.MTSPayMiniWidgetInitOptions
import ru.telvolin.paysdk.contracts.MTSPayRefillServiceOptions
import ru.telvolin.paysdk.presentation.model.internal.InternalInitOptions
import ru.telvolin.paysdk.presentation.model.internal.SharedData
import ru.telvolin.paysdk.presentation.model.internal.screens.PaymentToolsFlowData
import ru.telvolin.paysdkcore.data.contracts.MTSPayError
import ru.telvolin.paysdkcore.domain.model.profile.PayerData

/**
 * Хранение данных покупки в рамках сессии библиотеки
 */
class ShareDataRepositoryImpl : ShareDataRepository {

    /**
     * Each field starts as a default instance rather than null, so getSharedData, getInitOptions,
     * getInternalInitOptions and getMiniWidgetInitOptions return an object even before any add
     * call.
     */
    private var sharedData: SharedData = SharedData()
    private var initOptions: MTSPayInitOptions = MTSPayInitOptions()
    private var internalInitOptions: InternalInitOptions = InternalInitOptions()
    private var miniWidgetInitOptions: MTSPayMiniWidgetInitOptions = MTSPayMiniWidgetInitOptions()
    private var mtsPayError: MTSPayError? = null


    override fun addInitOptions(initOptions: MTSPayInitOptions) {
        this.initOptions = initOptions
    }

    override fun addInternalInitOptions(initOptions: InternalInitOptions) {
        this.internalInitOptions = initOptions
    }

    override fun addMiniWidgetInitOptions(initOptions: MTSPayMiniWidgetInitOptions) {
        this.miniWidgetInitOptions = initOptions
    }

    override fun addSharedData(sharedData: SharedData) {
        this.sharedData = sharedData
        // Only a non-null refillServiceOptions is copied, and only into an initOptions whose
        // refillOptions exists; if addInitOptions is called afterwards it replaces initOptions,
        // and the copy is not redone.
        sharedData.refillServiceOptions?.let {
            initOptions.refillOptions?.service = it
        }
    }

    override fun setError(mtsPayError: MTSPayError) {
        this.mtsPayError = mtsPayError
    }

    override fun cleanError() {
        this.mtsPayError = null
    }

    override fun getError(): MTSPayError? {
        return this.mtsPayError
    }

    override fun getSessionId(): String {
        // First non-null wins: with no sessionOptions but a simpleRefillInit holding id X, X is
        // returned even if internalInitOptions also has an id; with all four null the result is
        // the empty string.
        return initOptions.sessionOptions?.sessionId
            ?: sharedData.simpleRefillInit?.sessionId
            ?: sharedData.cardRegisterSessionInfo?.sessionId
            ?: internalInitOptions.sessionId
            ?: ""
    }

    override fun getPayerData(): PayerData? {
        return sharedData.paymentInfo?.payerData ?: sharedData.simpleRefillInit?.payerData
    }

    override fun setRefillServiceOptions(refillServiceOptions: MTSPayRefillServiceOptions) {
        sharedData.refillServiceOptions = refillServiceOptions
        initOptions.refillOptions?.service = refillServiceOptions
    }

    override fun clear() {
        sharedData = SharedData()
        initOptions = MTSPayInitOptions()
        internalInitOptions = InternalInitOptions()
        miniWidgetInitOptions = MTSPayMiniWidgetInitOptions()
        mtsPayError = null
    }

    // чистим только ошибку и результат оплаты
    override fun cleanResults() {
        mtsPayError = null
        sharedData.paymentSuccessResult = null
    }

    /**
     * Returns the stored instance itself, so callers that mutate it change the session state seen
     * by later getters.
     */
    override fun getSharedData(): SharedData {
        return sharedData
    }

    override fun getPaymentTools(): PaymentToolsFlowData? {
        return sharedData.paymentToolsFlowData
    }

    override fun addPaymentTools(paymentToolsFlowData: PaymentToolsFlowData?) {
        sharedData.paymentToolsFlowData = paymentToolsFlowData
    }

    override fun getInitOptions(): MTSPayInitOptions {
        return initOptions
    }

    override fun getInternalInitOptions(): InternalInitOptions {
        return internalInitOptions
    }

    override fun getMiniWidgetInitOptions(): MTSPayMiniWidgetInitOptions {
        return miniWidgetInitOptions
    }
}
