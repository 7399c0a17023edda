package com.zentarix.sdk.network.service.annotation

/** The request is sent without credentials. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoAuth

/** Static content that takes the token in the Authorization header rather than the query. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthorizedStaticContent

/** The request must carry a cseq/cs signature (RequestSigner). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ZentarixSignedRequest

enum class AuthorizationMethod { NONE, AUTHORIZATION_HEADER, QUERY_TOKEN }
