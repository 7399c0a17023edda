/*
 * Maps network answers to domain models, plus one domain card to its request model. Most
 * converters follow the same rules. A missing nested object stays null through ?.let, and a
 * missing list becomes empty through orEmpty. Numeric strings are parsed with the OrNull parsers,
 * so an unparsable value becomes null instead of an exception. Some converters reuse others here,
 * such as the profile converter for payer data and the confirm converter for register info.
 */
package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.CardDataModel
import ru.telvolin.paysdkcore.data.model.auth.UserAuthInfoResponse
import ru.telvolin.paysdkcore.data.model.card.info.CardInfoResponse
import ru.telvolin.paysdkcore.data.model.entry.EntryPointsResponse
import ru.telvolin.paysdkcore.data.model.invoice.create.response.InvoiceCreateResponse
import ru.telvolin.paysdkcore.data.model.nspk.SBPC2BBanksResponse
import ru.telvolin.paysdkcore.data.model.process.PaymentProcessResponse
import ru.telvolin.paysdkcore.data.model.profile.PayerDataResponse
import ru.telvolin.paysdkcore.data.model.service.ewallet.register.response.RegisterBindingData
import ru.telvolin.paysdkcore.data.model.service.ewallet.register.response.RegisterInfoData
import ru.telvolin.paysdkcore.data.model.simple.auto.response.AutoPaymentRegisterResponse
import ru.telvolin.paysdkcore.data.model.simple.refill.response.SimpleRefillInitResponse
import ru.telvolin.paysdkcore.data.model.simple.services.response.SimpleServicesResponse
import ru.telvolin.paysdkcore.data.model.simple.topup.response.TopUpLewisResponse
import ru.telvolin.paysdkcore.domain.model.CardDomainModel
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfo
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryInfoType
import ru.telvolin.paysdkcore.domain.model.PaymentMandatoryReference
import ru.telvolin.paysdkcore.domain.model.PaymentToolComplexType
import ru.telvolin.paysdkcore.domain.model.auth.UserAuthInfoProfile
import ru.telvolin.paysdkcore.domain.model.auth.UserAuthInfoSlave
import ru.telvolin.paysdkcore.domain.model.card.info.CardInfo
import ru.telvolin.paysdkcore.domain.model.entry.EntryPoints
import ru.telvolin.paysdkcore.domain.model.entry.MtsCashbackRefill
import ru.telvolin.paysdkcore.domain.model.entry.PromisedPaymentEntryPoint
import ru.telvolin.paysdkcore.domain.model.invoice.create.InvoiceCreateInfo
import ru.telvolin.paysdkcore.domain.model.nspk.SBPBankInfo
import ru.telvolin.paysdkcore.domain.model.process.PaymentProcessConfirm
import ru.telvolin.paysdkcore.domain.model.profile.PayerData
import ru.telvolin.paysdkcore.domain.model.service.ewallet.register.RegisterBinding
import ru.telvolin.paysdkcore.domain.model.service.ewallet.register.RegisterCardInfo
import ru.telvolin.paysdkcore.domain.model.service.ewallet.register.RegisterInfo
import ru.telvolin.paysdkcore.domain.model.simple.auto.response.AutoPaymentRegister
import ru.telvolin.paysdkcore.domain.model.simple.refill.RefillScenarioType
import ru.telvolin.paysdkcore.domain.model.simple.refill.SimpleRefillInit
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceParams
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServiceAmountLimit
import ru.telvolin.paysdkcore.domain.model.PaymentToolBalance
import ru.telvolin.paysdkcore.domain.model.simple.params.Params
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPayment
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentRecommendation
import ru.telvolin.paysdkcore.domain.model.simple.params.ParamsAutoPaymentType
import ru.telvolin.paysdkcore.data.model.simple.params.response.ParamsResponse
import ru.telvolin.paysdkcore.domain.model.simple.sevices.SimpleServicesRecommendation
import ru.telvolin.paysdkcore.domain.model.simple.topup.TopUpLewis
import ru.telvolin.paysdkcore.domain.model.simple.topup.TopUpLewisConfigs

// Mappings of the answers that the larger converters do not cover.

internal fun UserAuthInfoResponse.Profile.convertToDomain() = UserAuthInfoProfile(
    phone = phone,
    title = title,
    subTitle = subTitle,
    image = image,
    slaves = slaves?.map { UserAuthInfoSlave(it.phone, it.bill, it.title, it.subTitle, it.image) },
)

/**
 * A null profile stays null; a present one goes through the Profile converter above, slaves
 * included.
 */
internal fun PayerDataResponse.convertToDomain() =
    PayerData(isAuthUser = isAuthUser, profile = profile?.convertToDomain())

/**
 * The complex type and the mandatory info type arrive as raw values and are mapped by the lookup
 * functions of their domain types.
 */
internal fun CardInfoResponse.convertToDomain() = CardInfo(
    bin = bin,
    paymentSystem = paymentSystem,
    bankName = bankName,
    imageUrl = imageUrl,
    complexType = PaymentToolComplexType.getComplexType(complexType),
    paymentMandatoryInfo = paymentMandatoryInfo?.let { info ->
        PaymentMandatoryInfo(
            type = PaymentMandatoryInfoType.getType(info.type),
            text = info.text,
            reference = info.reference?.let { PaymentMandatoryReference(it.text, it.extUrl) },
        )
    },
)

/**
 * Each entry point stays null when absent; the promised payment keeps only its url.
 */
internal fun EntryPointsResponse.convertToDomain() = EntryPoints(
    mtsCashbackRefill = mtsCashbackRefill?.let {
        // Unlike the other fields, a missing or unparsable balance becomes zero: "abc" gives 0.
        // percentage uses toIntOrNull, so "15" gives 15 but "15.5" gives null.
        MtsCashbackRefill(
            balance = it.balance?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO,
            percentage = it.percentage?.toIntOrNull(),
            maximumAmount = it.maximumAmount?.toBigDecimalOrNull(),
            text = it.text,
            imageUrl = it.imageUrl,
            rule = it.rule,
        )
    },
    promisedPayment = promisedPayment?.let { PromisedPaymentEntryPoint(it.url) },
)

/**
 * Only the invoice id and url are taken.
 */
internal fun InvoiceCreateResponse.convertToDomain() = InvoiceCreateInfo(invoiceId = invoiceId, url = url)

/**
 * A null dictionary yields an empty bank list.
 */
internal fun SBPC2BBanksResponse.convertToDomain(): List<SBPBankInfo> =
    dictionary.orEmpty().map { SBPBankInfo(it.bankName, it.logoURL, it.schema, it.packageName) }

/** Same confirm mapping as a payment process answer. */
internal fun PaymentProcessResponse.Confirm.convertToDomain(): PaymentProcessConfirm? =
    PaymentProcessResponse(confirm = this, result = null).convertToDomain().confirm

/**
 * Only the masked card number is kept from the binding data.
 */
internal fun RegisterBindingData.convertToDomain() =
    RegisterBinding(bindingId = bindingId, cardInfo = RegisterCardInfo(maskedPan = maskedPan))

/**
 * registerProcess is the confirm info of the tool inside the converted confirm; a null at any step
 * gives null.
 */
internal fun RegisterInfoData.convertToDomain() = RegisterInfo(
    sessionId = sessionId,
    registerProcess = confirm?.convertToDomain()?.tool?.confirmInfo,
    binding = binding?.convertToDomain(),
)

/**
 * A null isRegistered counts as not registered.
 */
internal fun AutoPaymentRegisterResponse.convertToDomain() =
    AutoPaymentRegister(confirm = confirm?.convertToDomain(), isRegistered = isRegistered == true)

/**
 * The refill scenario type is mapped by RefillScenarioType.getType; payer data goes through the
 * converter above.
 */
internal fun SimpleRefillInitResponse.convertToDomain() = SimpleRefillInit(
    sessionId = sessionId,
    refillScenarioType = RefillScenarioType.getType(refillScenarioType),
    payerData = payerData?.convertToDomain(),
)

/**
 * A null services list gives an object with an empty list, not null.
 */
internal fun SimpleServicesResponse.convertToDomain() = PaymentSimpleServices(
    services = services.orEmpty().map {
        // Each limit bound is parsed on its own, so min "100" with max "" gives 100 and null. The
        // balance amount goes through toBigDecimal, not an OrNull parser.
        SimpleServiceParams(
            id = it.id,
            name = it.name,
            imageUrl = it.imageUrl,
            balance = it.balance?.let { b -> PaymentToolBalance(b.amount.toBigDecimal(), b.currency) },
            amountLimit = it.amountLimit?.let { l -> SimpleServiceAmountLimit(l.min?.toBigDecimalOrNull(), l.max?.toBigDecimalOrNull()) },
            recommendation = it.recommendation?.let { rec -> SimpleServicesRecommendation(rec.amount?.toBigDecimalOrNull()) },
        )
    }
)

/**
 * balanceTimeout is parsed to a Long: "30" gives 30, "30s" gives null. No unit is applied here.
 */
internal fun TopUpLewisResponse.convertToDomain() = TopUpLewis(
    configs = configs?.let { TopUpLewisConfigs(it.balanceTimeout?.toLongOrNull(), it.cardId, it.serviceToken) }
)

/**
 * isDefault is filled with the string form of isNeedSaveCard, for example "true".
 */
internal fun CardDomainModel.convertToRequest() = CardDataModel(
    number = number,
    expiryMonth = expiryMonth,
    expiryYear = expiryYear,
    cvc = cvc,
    ownerName = ownerName,
    isDefault = isNeedSaveCard.toString(),
)

/**
 * amount passes through unchanged; auto payment types default to an empty list, and their money
 * fields are parsed as below.
 */
internal fun ParamsResponse.convertToDomain() = Params(
    sessionId = sessionId,
    amount = amount,
    autoPayment = autoPayment?.let { auto ->
        ParamsAutoPayment(
            recommendation = auto.recommendation?.let { ParamsAutoPaymentRecommendation(it.type, it.checkboxIsSelected) },
            types = auto.types.orEmpty().map {
                // Each money field is parsed independently: "500" gives 500 and "" gives null,
                // while dates, flags and promos are copied as they are.
                ParamsAutoPaymentType(
                    type = it.type,
                    amount = it.amount?.toBigDecimalOrNull(),
                    balanceThreshold = it.balanceThreshold?.toBigDecimalOrNull(),
                    amountMaxLimit = it.amountMaxLimit?.toBigDecimalOrNull(),
                    nextPaymentDate = it.nextPaymentDate,
                    isEnableCommission = it.isEnableCommission,
                    defaultPromo = it.defaultPromo,
                    paymentToolPromo = it.paymentToolPromo,
                )
            },
        )
    },
)
