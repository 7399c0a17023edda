/*
 * Holds the device id use case and the token validation API together.
 */
package ru.telvolin.sso.usecases

import ru.telvolin.sso.data.api.ValidateIdtTokenApi

class TokenValidationDeps(val deviceIdUseCase: DeviceIdUseCase, val validateIdtTokenApi: ValidateIdtTokenApi)
