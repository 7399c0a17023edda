/*
 * Holds the suspended state of CacheUriResolver.resolveCacheUri. Its fields carry the resolver, a
 * MessageFileRef, two object refs and a state index between suspensions. invokeSuspend stores the
 * result, sets the sign bit of stateFlags and calls resolveCacheUri again with this continuation.
 */
package ru.telvolin.support_chat

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ExSuspendContinuation(
    private val owner: CacheUriResolver,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var target: CacheUriResolver? = null
    var stateSource: MessageFileRef? = null
    var firstRef: Ref.ObjectRef<Any?>? = null
    var secondRef: Ref.ObjectRef<Any?>? = null
    var stateIndex: Int = 0
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateFlags = stateFlags or Int.MIN_VALUE
        return owner.resolveCacheUri(null, this)
    }
}
