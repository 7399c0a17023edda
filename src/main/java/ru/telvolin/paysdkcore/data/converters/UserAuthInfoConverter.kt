package ru.telvolin.paysdkcore.data.converters

import ru.telvolin.paysdkcore.data.model.auth.UserAuthInfoResponse
import ru.telvolin.paysdkcore.domain.model.auth.UserAuthInfo
import ru.telvolin.paysdkcore.domain.model.auth.UserAuthInfoProfile

/**
 * Конвертация data-объекта ответа от шлюза в domain-объект для представления и дальнейшей работы
 * domain-модель информации об аутентификации пользователя
 * @return domain-модель информации об аутентификации пользователя
 */
internal fun UserAuthInfoResponse.convertToDomain(): UserAuthInfo =
    UserAuthInfo(
        isAuthUser = isAuthUser,
        ssoUserId = ssoUserId,
        profile = profile?.let {
            // The profile is optional and copied field by field when present. isAuthUser and
            // ssoUserId pass through unchanged.
            UserAuthInfoProfile(
                phone = it.phone,
                title = it.title,
                subTitle = it.subTitle,
                image = it.image
            )
        }
    )
