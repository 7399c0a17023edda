/*
 * Builds the model that the payment result screen renders, reading shared payment data from the
 * repository and the current tool from the payment tools use case. getResultScreenConfig picks one
 * of three outcomes. A stored error leads to a critical-error or ordinary error screen, depending
 * on whether it is fatal. Otherwise a stored success result leads to the success screen, and
 * anything else falls back to the ordinary error screen. The success and error builders share
 * helpers for the service name, payment details and auto-payment data, and separate helpers
 * assemble the button lists; the class holds no state of its own.
 */
package ru.telvolin.paysdk.presentation.result.usecase

import java.text.SimpleDateFormat
import java.util.Date

import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.repository.ShareDataRepository
import ru.telvolin.paysdk.domain.usecase.PaymentToolsUseCase
import ru.telvolin.paysdk.ext.getSubscriptionType
import ru.telvolin.paysdk.ext.isRefillCustom
import ru.telvolin.paysdk.presentation.model.internal.AutoPaymentStatusType
import ru.telvolin.paysdk.presentation.result.model.AutoPaymentResult
import ru.telvolin.paysdk.presentation.result.model.ButtonType
import ru.telvolin.paysdk.presentation.result.model.CriticalError
import ru.telvolin.paysdk.presentation.result.model.DescriptionVHData
import ru.telvolin.paysdk.presentation.result.model.PayError
import ru.telvolin.paysdk.presentation.result.model.PaySuccess
import ru.telvolin.paysdk.presentation.result.model.ResultCashbackInfo
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdk.presentation.result.model.SubscriptionInfo
import ru.telvolin.paysdkcore.domain.model.CashbackDirection
import ru.telvolin.paysdkcore.domain.model.PaymentSuccessResult
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.info.PaymentScenarioType

/**
 * Реализация ResultScreenConfigUseCase
 */
internal class ResultScreenConfigUseCaseImpl(
    private val shareDataRepository: ShareDataRepository,
    private val paymentToolsUseCase: PaymentToolsUseCase
) : ResultScreenConfigUseCase {

    override fun getResultScreenConfig(): ResultScreenConfig {
        // The error is checked before the success result, so a stored error wins even when a
        // success result is also present.
        shareDataRepository.getError()?.let {
            return if (it.errorIsFatal) {
                configFatalErrorScreen()
            } else {
                configPayErrorScreen()
            }
        }

        // Reached only when no error is stored in the repository.
        shareDataRepository.getSharedData().paymentSuccessResult?.let {
            return configPaySuccessScreen(it) ?: configPayErrorScreen()
        }

        // With neither an error nor a success result, the ordinary error screen is shown with no
        // description rows and therefore no copy button.
        return configPayErrorScreen()
    }

    /**
     * Получаем данные для рендера экрана при успешном пейменте
     *
     * @return [ResultScreenConfig] [PaySuccess] по данным из [ShareDataRepository]
     */
    private fun configPaySuccessScreen(paymentSuccessResult: PaymentSuccessResult): ResultScreenConfig {
        // The helpers below read the raw scenario type, and both null and UNKNOWN fall into their
        // else branches.
        val scenarioType = shareDataRepository.getSharedData().scenarioType ?: PaymentScenarioType.UNKNOWN
        // The verification flag is passed only for token creation; for every other scenario it
        // stays null even if paymentInfo carries it.
        val isVerifyPayment =
            if (scenarioType == PaymentScenarioType.PAYMENT_TOKEN_CREATE) {
                shareDataRepository.getSharedData().paymentInfo?.isVerifyPayment
            } else {
                null
            }
        val buttonsList = mutableListOf<ButtonType>()
        // The list is filled in place: CHECK first if enabled, then the REFILL-specific buttons.
        configPaySuccessButtons(buttonsList, scenarioType)
        return PaySuccess(
            buttons = buttonsList,
            scenarioType = scenarioType,
            serviceName = getServiceName(),
            payDetails = getPayDetails(),
            profilePhone = shareDataRepository.getSharedData().paymentInfo?.payerData?.profile?.phone,
            amount = shareDataRepository.getSharedData().amount,
            resultCashbackInfo = ResultCashbackInfo(
                withCashBack = shareDataRepository.getSharedData().isCashbackOn &&
                        shareDataRepository.getSharedData().cashbackDirection == CashbackDirection.WITHDRAWAL,
                cashBackUseAmount = shareDataRepository.getSharedData().cashBackUseAmount ?: 0
            ),
            paymentToolsName = getPaymentToolName(),
            subscriptionInfo = shareDataRepository.getSharedData().paymentInfo?.let {
                // Subscription info exists only when both paymentInfo and its subscription are
                // present; the subscription type is derived from the whole paymentInfo, not from
                // the subscription alone.
                it.subscription?.let { subscription ->
                    SubscriptionInfo(
                        subscriptionType = getSubscriptionType(it),
                        subscription = subscription
                    )
                }
            },
            isVerifyPayment = isVerifyPayment,
            autoPaymentData = configAutoPaymentData(),
            paymentStatusType = paymentSuccessResult.status,
            payWithTopUpLewis = shareDataRepository.getSharedData().payWithTopUpLewis
        )
    }

    /**
     * Получаем данные для рендера экрана при ошибке
     *
     * @return [ResultScreenConfig] [PayError] по данным из [ShareDataRepository]
     */
    private fun configPayErrorScreen(): ResultScreenConfig {
        // Description rows exist only when an error is stored, and their presence alone decides
        // whether the COPY_ERROR button is added.
        val errorVHList = getErrorVHData()
        return PayError(
            buttonsList = configErrorButtons(errorVHList.isNotEmpty()),
            scenarioType = shareDataRepository.getSharedData().scenarioType ?: PaymentScenarioType.UNKNOWN,
            serviceName = getServiceName(),
            payDetails = getPayDetails(),
            amount = shareDataRepository.getSharedData().amount,
            paymentToolTitle = shareDataRepository.getPaymentTools()?.currentPaymentTool?.paymentToolTitle,
            errorCode = shareDataRepository.getError(),
            descriptionVHList = errorVHList,
            resultFromAutoPayment = configAutoPaymentData()
        )
    }

    /**
     * Получаем серивс нэйм. Заиситт от сценария оплаты
     *
     * @return [String] или null в слуае отсутствия данных в [ShareDataRepository]
     */
    private fun getServiceName(): String? {
        // A null or unlisted scenario gives an empty string, while a missing field inside a
        // matched branch gives null.
        return when (shareDataRepository.getSharedData().scenarioType) {
            PaymentScenarioType.PAYMENT,
            PaymentScenarioType.SUBSCRIPTION_CREATE,
            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE,
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED,
            PaymentScenarioType.SUBSCRIPTION_RECOVERY,
            PaymentScenarioType.PAYMENT_TOKEN_CREATE ->
                shareDataRepository.getSharedData().paymentInfo?.merchantName

            PaymentScenarioType.REFILL ->
                shareDataRepository.getSharedData().servicesParams?.name
            PaymentScenarioType.REFILL_LEWIS ->
                getLewisTitle()
            // Для остальных сценариев - пустая строка
            else -> ""
        }
    }

    /**
     * Формируем заголовок для сценария REFILL_LEWIS по маске карты из опций инициализации
     *
     * @return [String] с последними цифрами карты
     */
    private fun getLewisTitle(): String? {
        // "MIR ··1234 МТС Деньги"
        val cardEnd = shareDataRepository.getInitOptions().lewisOptions?.maskedPan?.takeLast(4)
        // Only the last four characters of the masked PAN are used; a mask shorter than four
        // characters is used whole, because takeLast returns the entire string.
        return "MIR \u00b7\u00b7$cardEnd МТС Деньги"
    }

    /**
     * Получаем детали платежа из шареного репозитория [ShareDataRepository]
     *
     * @return [String] или null в слуае отсутствия данных в [ShareDataRepository]
     */
    private fun getPayDetails(): String? {
        // Uses the same grouping as getServiceName, but REFILL_LEWIS has no branch here and gets
        // an empty string, and REFILL reads details stored directly in the shared data.
        return when (shareDataRepository.getSharedData().scenarioType) {
            PaymentScenarioType.PAYMENT,
            PaymentScenarioType.SUBSCRIPTION_CREATE,
            PaymentScenarioType.SUBSCRIPTION_PAYMENT_TOOL_UPDATE,
            PaymentScenarioType.SUBSCRIPTION_CREATE_DELAYED,
            PaymentScenarioType.SUBSCRIPTION_RECOVERY,
            PaymentScenarioType.PAYMENT_TOKEN_CREATE ->
                shareDataRepository.getSharedData().paymentInfo?.serviceName

            PaymentScenarioType.REFILL ->
                shareDataRepository.getSharedData().payDetails

            // Для остальных сценариев - пустая строка
            else -> ""
        }
    }

    /**
     * Получаем данные для рендера информации об ошибке
     *
     * @return [List<DescriptionVHData>] [DescriptionVHData] при получении из [ShareDataRepository] данных не null
     *          пустой список если данные отсутствуют
     */
    private fun getErrorVHData(): List<DescriptionVHData> {
        val list = mutableListOf<DescriptionVHData>()
        // Three rows are added in a fixed order (error code, session id, error time), so the list
        // holds either all three or none.
        shareDataRepository.getError()?.let { error ->
            list.add(
                DescriptionVHData(
                    titleResId = R.string.pay_sdk_mts_pay_description_vh_error_code,
                    description = error.errorCode
                )
            )
            list.add(
                DescriptionVHData(
                    titleResId = R.string.pay_sdk_mts_pay_description_vh_error_session_id,
                    description = shareDataRepository.getSessionId()
                )
            )

            // timeError is treated as epoch milliseconds and shown as 24-hour time followed by
            // day.month.year, using the device's default time zone and locale.
            val dateFormat = SimpleDateFormat("HH:mm, dd.MM.yyyy")
            val formattedDate = dateFormat.format(Date(error.timeError))

            list.add(
                DescriptionVHData(
                    titleResId = R.string.pay_sdk_mts_pay_description_vh_error_session_date,
                    description = formattedDate
                )
            )
        }

        return list
    }

    /**
     * Формируем данные для рендера экрана при фатальной ошибке
     *
     * @return [ResultScreenConfig] [CriticalError] по данным из [ShareDataRepository]
     */
    private fun configFatalErrorScreen(): ResultScreenConfig {
        // The critical-error screen never offers the copy button and carries only the buttons and
        // the error, with no payment details.
        return CriticalError(
            buttonsList = configErrorButtons(false),
            errorCode = shareDataRepository.getError()
        )
    }

    /**
     * Конфигурируем кнопки для рендера в зависимости сценария и данных для рендера
     */
    private fun configErrorButtons(isNeedShowCopyButton: Boolean): MutableList<ButtonType> {
        val buttonsList: MutableList<ButtonType> = mutableListOf()
        // Кнопки "Повторить" нет в минивиджете
        if (shareDataRepository.getSharedData().scenarioType != PaymentScenarioType.MINI_WIDGET) {
            buttonsList.add(ButtonType.REPEAT)
        }
        if (isNeedShowCopyButton) {
            buttonsList.add(ButtonType.COPY_ERROR)
        }
        // The support button depends on the init options, not on the scenario.
        if (shareDataRepository.getInitOptions().isSupportAvailable) {
            buttonsList.add(ButtonType.CALL_SUPPORT)
        }
        // Фиксированный порядок для всех
        if (buttonsList.size > 1) {
            // Sorting by ordinal makes the on-screen order follow the declaration order of
            // ButtonType rather than the insertion order; zero or one item needs no sorting.
            buttonsList.sortBy { it.ordinal }
        }
        return buttonsList
    }

    /**
     * Конфигурируем кнопки для рендера в зависимости сценария и данных для рендера экрана успешной оплаты
     */
    private fun configPaySuccessButtons(
        buttonsList: MutableList<ButtonType>,
        scenarioType: PaymentScenarioType
    ) {
        // CHECK depends only on the shared flag and is added for every scenario; everything after
        // it applies only to REFILL.
        if (shareDataRepository.getSharedData().isCheckOnResultAvailable) { buttonsList.add(ButtonType.CHECK) }
        when (scenarioType) {
            PaymentScenarioType.REFILL -> {
                val currentPaymentTool = shareDataRepository.getPaymentTools()?.currentPaymentTool
                // Auto-payment buttons need a current tool that allows auto payment and a
                // non-empty list of auto-payment parameters.
                if (currentPaymentTool != null && currentPaymentTool.isAutoPaymentAvailable) {
                    val autoPayments = shareDataRepository.getSharedData().availableAutoPayments?.autoPaymentParams
                    // если список автоплатежей не пуст
                    if (!autoPayments.isNullOrEmpty()) {
                        val autoPaymentShow = shareDataRepository.getSharedData().availableAutoPayments
                        // An already registered auto payment gets the open action; any other
                        // status, including null, gets the connect button.
                        if (autoPaymentShow?.autoPaymentStatus == AutoPaymentStatusType.REGISTER_SUCCESS) {
                            buttonsList.add(ButtonType.AUTO_PAY_OPEN_ACTION)
                        } else {
                            buttonsList.add(ButtonType.AUTO_PAY_CONNECT)
                        }
                    }
                }
//                кастомные суммы
                if (!shareDataRepository.getSharedData().simpleRefillInit.isRefillCustom()) {
                    // NEW_PAY is decided independently of the auto-payment branch and is skipped
                    // only when the refill was initialised with a custom amount.
                    buttonsList.add(ButtonType.NEW_PAY)
                }
            }
            else -> {}
        }
    }

    /**
     * Returns data only when the auto-payment flag is exactly true; a null or false flag yields
     * null, so both screens omit the auto-payment block.
     */
    private fun configAutoPaymentData(): AutoPaymentResult? {
        val autoPayments = shareDataRepository.getSharedData().availableAutoPayments?.isAutoPaymentOn

        return if (autoPayments == true) {
            AutoPaymentResult(
                shareDataRepository.getSharedData().availableAutoPayments?.autoPaymentStatus,
                shareDataRepository.getSharedData().resultFromAutoPayment
            )
        } else {
            null
        }
    }

    private fun getPaymentToolName(): String? {
        // For SBP tools the name is the tool title, a space, then the selected bank name, so title
        // X and bank Y give "X Y"; other tools use the title alone, or null when no tool is
        // current.
        return if (paymentToolsUseCase.getCurrentPaymentTool()?.complexType == PaymentToolComplexType.SBP) {
            "${paymentToolsUseCase.getCurrentPaymentTool()?.paymentToolTitle} ${shareDataRepository.getSharedData().selectedBankName}"
        } else {
            paymentToolsUseCase.getCurrentPaymentTool()?.paymentToolTitle
        }
    }
}
