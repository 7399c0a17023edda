/*
 * Loads the payment tools for the current payment scenario, sorts them, marks one as selected and
 * stores the result as flow data in the shared data repository. getPaymentTools picks a source for
 * each scenario type: a repository call for REFILL, stored options or payment info for some
 * scenarios, and fixed lists for CARD_REGISTER and REFILL_LEWIS. It clears the stored error on
 * subscribe, records any error, merges the promised payment, sorts and stores the list through
 * firstInitPaymentTools. The other methods read the stored PaymentToolsFlowData, change its tool
 * list in place or copy it, and write it back through updatePaymentTools. Most of them do nothing,
 * or return null or false, until tools have been stored.
 */
package ru.telvolin.paysdk.domain.usecase

import io.reactivex.Observable
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.ext.mergePaymentMethodsWithPromisedPayment
import ru.telvolin.paysdk.presentation.model.internal.ScanCardData
import ru.telvolin.paysdk.presentation.model.internal.screens.PaymentToolsFlowData
import ru.telvolin.paysdkcore.domain.model.CardMethodDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentMethodTool
import ru.telvolin.paysdkcore.domain.model.PaymentMethodType
import ru.telvolin.paysdkcore.domain.model.PaymentMethodsDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.methods.SimplePaymentMethods
import ru.telvolin.paysdkcore.domain.repository.PaySdkCoreRepository
import ru.telvolin.paysdkcore.utils.ext.paySdkDoOnErrorObsEx

/**
 * Holds no state of its own, so every read and update goes through the shared data repository.
 */
internal class PaymentToolsUseCaseImpl(
    private val paySdkCoreRepository: PaySdkCoreRepository,
    private val shareDataRepository: ShareDataRepository
) : PaymentToolsUseCase {


    override fun getPaymentTools(): Observable<SimplePaymentMethods> {
        // The scenario is read when getPaymentTools is called, not when the Observable is
        // subscribed.
        return Observable.just(shareDataRepository.getSharedData().scenarioType)
            .flatMap { scenario ->
                when (scenario) {
                    // Passes the session id, the services id and any preselected tool type and id
                    // from the init options, so the returned list can already have a selected
                    // tool.
                    PaymentScenarioType.REFILL -> paySdkCoreRepository.getPaymentMethods(
                        shareDataRepository.getSessionId(),
                        shareDataRepository.getSharedData().servicesParams?.id.orEmpty(),
                        shareDataRepository.getInitOptions().selectedPaymentTool?.selectedPaymentToolType?.type,
                        shareDataRepository.getInitOptions().selectedPaymentTool?.selectedPaymentToolId
                    )
                        .toObservable()

                    // Reuses the payment methods given in the internal init options for choosing a
                    // tool.
                    PaymentScenarioType.MINI_WIDGET -> Observable.just(
                        shareDataRepository.getInternalInitOptions().choosePaymentToolsOptions?.paymentMethods!!
                    )

                    // Builds an empty tool list with only the card method, all options off.
                    // firstInitPaymentTools then finds index -1, so no current tool is set.
                    PaymentScenarioType.CARD_REGISTER -> Observable.just(
                        SimplePaymentMethods(
                            paymentTools = arrayListOf(),
                            paymentMethods = PaymentMethodsDomainModel(
                                CardMethodDomainModel(
                                    isNeedSaveCardCheckboxIsShowed = false,
                                    isNeedSaveCardCheckboxIsSelected = false,
                                    isLoyaltyAvailable = false,
                                    isAutoPaymentAvailable = false,
                                    isFiscalDeliveryAvailable = false,
                                    order = 0
                                ),
                                sbp = null,
                                promisedPayment = null
                            )
                        )
                    )

                    // Builds a single SBP tool with null payment methods. It is neither selected
                    // nor a promised payment, so index 0 becomes the current tool.
                    PaymentScenarioType.REFILL_LEWIS -> Observable.just(
                        SimplePaymentMethods(
                            paymentTools = mutableListOf(
                                PaymentMethodTool(
                                    cardType = PaymentMethodType.SBP,
                                    complexType = PaymentToolComplexType.SBP,
                                    complexTypeStr = PaymentToolComplexType.SBP.type
                                )
                            ), null
                        )
                    )

                    else -> {
                        // Other scenarios use the methods already held in the payment info.
                        Observable.just(shareDataRepository.getSharedData().paymentInfo?.simplePaymentMethods!!)
                    }
                }
            }
            .doOnSubscribe {
                // Clears the previous error on each subscription so a retry does not show a stale
                // error.
                shareDataRepository.cleanError()
            }
            .paySdkDoOnErrorObsEx { e ->
                shareDataRepository.setError(e.payError)
            }
            .map { payTools ->
                payTools.mergePaymentMethodsWithPromisedPayment(shareDataRepository.getInitOptions().refillOptions)
                // Sorts in place by carouselOrder, ascending, so orders 3, 1, 2 become 1, 2, 3
                // before the selected index is chosen.
                if (payTools.paymentTools.size > 1) {
                    payTools.paymentTools.sortWith(compareBy { it.carouselOrder })
                }
                // Stores the flow data after the sort, so lastSelectedPositionPaymentTool is an
                // index into the sorted list.
                firstInitPaymentTools(simplePaymentMethods = payTools)
                payTools
            }
    }

    override fun getAvailablePaymentTools(): PaymentToolsFlowData? =
        shareDataRepository.getPaymentTools()


    /**
     *  set new data (new updated list of tools)
     */
    override fun addNewPaymentTools(tools: SimplePaymentMethods?) {
        // A non-null list goes through selection marking. Null clears the stored flow data.
        if (tools != null)
            firstInitPaymentTools(tools)
        else
            shareDataRepository.addPaymentTools(null)
    }

    /**
     * update current data
     */
    override fun updatePaymentTools(tools: PaymentToolsFlowData?) {
        shareDataRepository.addPaymentTools(tools)
    }

    /**
     * Changes only currentPaymentTool. The isSelected flags in the list and
     * lastSelectedPositionPaymentTool stay as they were, and nothing happens when no data is
     * stored.
     */
    override fun setCurrentPaymentTool(tool: PaymentMethodTool) {
        updatePaymentTools(
            tools = getAvailablePaymentTools()?.copy(
                currentPaymentTool = tool
            ) ?: return
        )
    }

    override fun getCurrentPaymentTool(): PaymentMethodTool?{
        return getAvailablePaymentTools()?.currentPaymentTool ?: return null
    }

    override fun getListOfPaymentTools(): MutableList<PaymentMethodTool>? =
        shareDataRepository.getSharedData().paymentToolsFlowData?.paymentMethods?.paymentTools


    /**
     * Deselects the previous tool first, then marks the tool at index as selected. If index is out
     * of range, the previous tool is left deselected and nothing is stored.
     */
    override fun updateCurrentPaymentToolByIndex(index: Int) {
        val data = getAvailablePaymentTools() ?: return
        val paymentTools = data.paymentMethods.paymentTools
        val prevPosition = data.lastSelectedPositionPaymentTool
        val prevSelectedTool = paymentTools.getOrNull(prevPosition)
        if (prevSelectedTool != null) paymentTools[prevPosition] = prevSelectedTool.copy(isSelected = false)

        val newSelectedTool = paymentTools.getOrNull(index) ?: return
        // The list is not empty here because getOrNull(index) succeeded. The new tool gets an
        // order one below the minimum, so orders 0, 2, 5 give it -1 and a later sort puts it
        // first.
        val maxPriority = paymentTools.minOf { it.carouselOrder }

        paymentTools[index] =
            newSelectedTool.copy(
                isSelected = true,
                carouselOrder = maxPriority - 1
            )

        updatePaymentTools(
            data.copy(
                currentPaymentTool = paymentTools[index],
                lastSelectedPositionPaymentTool = index
            )
        )
    }

    /**
     * Finds the tool by id, complex type and card type. Unlike the index variant, it leaves
     * carouselOrder unchanged, and nothing changes when no match is found.
     */
    override fun updateCurrentPaymentToolByTool(tool: PaymentMethodTool) {
        val data = getAvailablePaymentTools() ?: return
        val paymentTools = data.paymentMethods.paymentTools

        paymentTools.indexOfFirst { comparePaymentTools(it, tool) }
            .takeIf { index -> index != -1 }
            ?.let { newIndex ->
                val newTool = paymentTools[newIndex].copy(isSelected = true)
                // newTool is copied before the previous tool is deselected. When both indexes are
                // equal, the write below restores the selected copy.
                val prevIndex = data.lastSelectedPositionPaymentTool
                paymentTools.getOrNull(prevIndex)?.let { prevTool ->
                    paymentTools[prevIndex] = prevTool.copy(isSelected = false)
                }

                paymentTools[newIndex] = newTool

                updatePaymentTools(
                    data.copy(
                        currentPaymentTool = newTool,
                        lastSelectedPositionPaymentTool = newIndex
                    )
                )
            }
    }

    /**
     * Removes the first EXT_MOBILE_COMMERCE tool, then runs selection again on the same methods.
     * If the removed tool was selected, the first tool that is not a promised payment becomes
     * current.
     */
    override fun removeExtMobileCommerce() {
        val data = getAvailablePaymentTools() ?: return
        val tools = data.paymentMethods.paymentTools
        tools.firstOrNull { it.complexType == PaymentToolComplexType.EXT_MOBILE_COMMERCE }
            ?.let {
                tools.remove(it)
            }
        firstInitPaymentTools(data.paymentMethods)
    }

    override fun isNoHaveMorePaymentTools(): Boolean {
        val data = getAvailablePaymentTools() ?: return false
        // True only when exactly one tool is left.
        return data.paymentMethods?.paymentTools?.size == 1
    }

    override fun getScanCardData(): ScanCardData? {
        val data = getAvailablePaymentTools() ?: return null
        return data.emvCardData
    }

    override fun cleanScanCardData() {
        val data = getAvailablePaymentTools() ?: return
        updatePaymentTools(data.copy(emvCardData = null))
    }

    override fun getCardInfo(): CardInfo? {
        val data = getAvailablePaymentTools() ?: return null
        return data.cardInfo
    }

    override fun cleanCardInfo() {
        val data = getAvailablePaymentTools() ?: return
        updatePaymentTools(data.copy(cardInfo = null))
    }

    /**
     * True when the stored promised payment has an externalPay value.
     */
    override fun isPromisedPaymentExternal(): Boolean {
        return shareDataRepository.getSharedData().paymentToolsFlowData?.paymentMethods?.paymentMethods?.promisedPayment?.externalPay != null
    }

    override fun updateCurrentToolBalance(newBalance: PaymentToolBalance) {
        val data = getAvailablePaymentTools() ?: return
        val paymentTools = data.paymentMethods.paymentTools
        // Finds the current tool by equality. If it is null or not in the list, as can happen
        // after setCurrentPaymentTool, the balance is not stored.
        paymentTools.indexOf(getCurrentPaymentTool())
            .takeIf { it >= 0 }
            ?.let { index ->
                val newTool = paymentTools[index].copy(balance = newBalance)
                paymentTools[index] = newTool
                updatePaymentTools(
                    data.copy(
                        currentPaymentTool = newTool,
                        lastSelectedPositionPaymentTool = index
                    )
                )
            }
    }

    override fun toolTipShowed() {
        // Sets the flag on the current tool object without storing anything. The list entry sees
        // it only when it is the same object, as after firstInitPaymentTools or
        // updateCurrentPaymentToolByIndex.
        getCurrentPaymentTool()?.let { tool -> tool.isToolTipShowed = true } ?: return
    }

    override fun comparePaymentTools(
        firstTool: PaymentMethodTool,
        secondTool: PaymentMethodTool
    ): Boolean {
        // Balance, selection and order are ignored, so two copies of one tool with different
        // balances compare equal.
        return firstTool.id == secondTool.id
                && firstTool.complexType == secondTool.complexType
                && firstTool.cardType == secondTool.cardType
    }


    /**
     * Marks the selected tool of a new list of payment tools and stores the flow data
     */
    private fun firstInitPaymentTools(simplePaymentMethods: SimplePaymentMethods) {
        // The selected copy is written back into the list, so the list entry and
        // currentPaymentTool are the same object. With index -1, the current tool is null and the
        // stored position is -1.
        val indexCurrentPaymentTool = getSelectedPaymentToolIndex(simplePaymentMethods.paymentTools)
        shareDataRepository.addPaymentTools(
            PaymentToolsFlowData(
                paymentMethods = simplePaymentMethods,
                currentPaymentTool = simplePaymentMethods.paymentTools.getOrNull(
                    indexCurrentPaymentTool
                )?.copy(isSelected = true)?.also { simplePaymentMethods.paymentTools[indexCurrentPaymentTool] = it },
                lastSelectedPositionPaymentTool = indexCurrentPaymentTool
            )
        )
    }

    private fun getSelectedPaymentToolIndex(allTools: MutableList<PaymentMethodTool>): Int {
        // Prefers a tool already marked as selected. Otherwise, for [PROMISED_PAYMENT, CARD, SBP]
        // it returns 1, and it returns -1 for an empty list or one holding only promised payments.
        var indexCurrentPaymentTool = allTools.indexOfFirst { it.isSelected }
        if (indexCurrentPaymentTool == -1) indexCurrentPaymentTool =
            allTools.indexOfFirst { it.complexType != PaymentToolComplexType.PROMISED_PAYMENT }
        return indexCurrentPaymentTool
    }
}
