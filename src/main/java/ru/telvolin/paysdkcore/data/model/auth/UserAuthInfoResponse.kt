/*
 * Answer to the user-auth call: whether the user is authenticated, the SSO id, and a profile with
 * an optional list of Slave entries.
 */
package ru.telvolin.paysdkcore.data.model.auth

class UserAuthInfoResponse(val isAuthUser: Boolean?, val ssoUserId: String?, val profile: Profile?) {
    class Profile(val phone: String, val title: String, val subTitle: String, val image: String?, val slaves: List<Slave>?)

    class Slave(val phone: String?, val bill: String?, val title: String?, val subTitle: String?, val image: String?)
}
