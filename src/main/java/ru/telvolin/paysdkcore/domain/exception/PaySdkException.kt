package ru.telvolin.paysdkcore.domain.exception

import ru.telvolin.paysdkcore.data.contracts.MTSPayError

/** Failure of a pay SDK call, carrying the error to show. */
class PaySdkException(val payError: MTSPayError, cause: Throwable? = null) :
    RuntimeException(payError.errorMessage ?: payError.errorCode, cause)
