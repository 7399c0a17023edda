package com.zentarix.sdk.network.service.annotation

import java.lang.reflect.Method

import okhttp3.Request

import retrofit2.Invocation

/** Retrofit: Tells what authorized method to use (if any).
 *  @return The [AuthorizationMethod] to be used for the given request.
 * */
val Request.authorizationMethod: AuthorizationMethod
    get() {
        // Requests not created by Retrofit carry no Invocation tag and get no authorization.
        val annotations = tag(Invocation::class.java)?.method()
            ?: return AuthorizationMethod.NONE
        return when {
            // NoAuth is checked first, so it wins when a method has both annotations. A method
            // with neither annotation gets a query token.
            annotations.isAnnotationPresent(NoAuth::class.java) ->
                AuthorizationMethod.NONE

            annotations.isAnnotationPresent(AuthorizedStaticContent::class.java) ->
                AuthorizationMethod.AUTHORIZATION_HEADER

            else ->
                AuthorizationMethod.QUERY_TOKEN
        }
    }

/**
 * Retrofit: Checks if the request is annotated by [T]
 * ```
 * request.isAnnotatedBy<ZentarixSignedRequest>()
 * ```
 */
inline fun <reified T : Annotation> Request.isAnnotatedBy(): Boolean = tag(Invocation::class.java)
    ?.method()
    ?.isAnnotatedBy<T>()
    ?: false

/**
 * Retrofit: Checks if the [Method] is annotated with [T]
 */
inline fun <reified T : Annotation> Method.isAnnotatedBy(): Boolean = isAnnotationPresent(T::class.java)

/** @return `true` if the given request requires auth. `false` otherwise.
 */
fun Request.isAuthRequired() =
    tag(Invocation::class.java)
        ?.method()
        ?.isAnnotationPresent(NoAuth::class.java)
        ?.not()
        ?: true

/** Tells if the request should be signed.
 * @return `true` if the given request should be signed. `false` otherwise.
 */
fun Request.isSigningRequired() = isAnnotatedBy<ZentarixSignedRequest>()
