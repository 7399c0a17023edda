package ru.telvolin.support_chat

/** A send/download result ([SuccessResult] or [ErrorResult]); T names what a success carries. */
typealias BaseResult<T> = ResultWrapper

/** Same as [BaseResult], under the name the request paths use. */
typealias PerformRequestResult<T> = ResultWrapper
