/*
 * Serializable record of the user's auth flag, SSO user id and profile, all nullable.
 */
package ru.telvolin.paysdkcore.domain.model.auth

import java.io.Serializable

class UserAuthInfo(
    val isAuthUser: Boolean?,
    val ssoUserId: String?,
    val profile: UserAuthInfoProfile?,
) : Serializable
