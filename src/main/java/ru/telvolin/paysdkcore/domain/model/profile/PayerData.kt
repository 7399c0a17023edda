package ru.telvolin.paysdkcore.domain.model.profile

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.auth.UserAuthInfoProfile

/** Who pays: whether the gateway knows the user, and the profile it shows. */
class PayerData(val isAuthUser: Boolean?, val profile: UserAuthInfoProfile?) : Serializable
