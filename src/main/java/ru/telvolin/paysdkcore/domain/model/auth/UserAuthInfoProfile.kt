package ru.telvolin.paysdkcore.domain.model.auth

/**
 * Only image may be omitted at construction; it then defaults to null.
 */
class UserAuthInfoProfile(
    val phone: String,
    val title: String,
    val subTitle: String,
    val image: String? = null,
    val slaves: List<UserAuthInfoSlave>? = null,
) : java.io.Serializable

/** An account linked to the user's: its phone or bill, and how it is shown. */
class UserAuthInfoSlave(
    val phone: String?,
    val bill: String?,
    val title: String?,
    val subTitle: String?,
    val image: String?,
) : java.io.Serializable
