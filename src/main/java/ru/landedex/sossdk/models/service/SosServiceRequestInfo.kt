/*
 * Mutable snapshot of one service request, holding its id, status and price. It also holds
 * per-step sections for address, passport, contacts, ownership documents, SMS verification,
 * agreement and payment. Every field defaults to null, so an instance can be built with any subset
 * of sections.
 */
package ru.landedex.sossdk.models.service

import ru.landedex.sossdk.models.address.ObjectInfoModel
import ru.landedex.sossdk.models.contacts.ContactsModel
import ru.landedex.sossdk.models.documents.OwnershipDocsModel
import ru.landedex.sossdk.models.documents.PassportInfoModel
import ru.landedex.sossdk.models.payment.PaymentInfoModel

data class SosServiceRequestInfo(
    var id: String? = null,
    var status: SosRequestStatus? = null,
    var price: Float? = null,
    var objectInfo: ObjectInfoModel? = null,
    var passportInfo: PassportInfoModel? = null,
    var contactInfo: ContactsModel? = null,
    var ownershipDocs: OwnershipDocsModel? = null,
    var smsVerification: SmsVerificationData? = null,
    var agreement: AgreementModel? = null,
    var payment: PaymentInfoModel? = null
)
