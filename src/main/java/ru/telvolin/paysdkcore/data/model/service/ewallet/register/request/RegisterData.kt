/*
 * Body of the add-card call: the SSO token plus the card fields.
 */
package ru.telvolin.paysdkcore.data.model.service.ewallet.register.request

import ru.telvolin.paysdkcore.data.model.CardDataModel

class RegisterData(val ssoTokenId: String?, val card: CardDataModel?)
