package ru.telvolin.paysdkcore.domain.model.auth

/**
 * Only image may be omitted at construction; it then defaults to null.
 */
class UserAuthInfoProfile(
    val phone: String,
    val title: String,
    val subTitle: String,
    val image: String? = null
)
