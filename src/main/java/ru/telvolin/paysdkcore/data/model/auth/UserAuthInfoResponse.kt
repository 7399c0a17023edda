package ru.telvolin.paysdkcore.data.model.auth

class UserAuthInfoResponse(val isAuthUser: Boolean?, val ssoUserId: String?, val profile: Profile?) {
    class Profile(val phone: String, val title: String, val subTitle: String, val image: String?)
}
