/*
 * Payer part of the refill-init answer, reusing the auth Profile shape.
 */
package ru.telvolin.paysdkcore.data.model.profile

import ru.telvolin.paysdkcore.data.model.auth.UserAuthInfoResponse

class PayerDataResponse(val isAuthUser: Boolean?, val profile: UserAuthInfoResponse.Profile?)
