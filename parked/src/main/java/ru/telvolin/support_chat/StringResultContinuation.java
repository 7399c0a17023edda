/*
 * Resumes a suspended getFileString call on chatFileUtils. invokeSuspend stores the value it was
 * resumed with in result, marks label, and calls getFileString again with a null first argument
 * and itself as continuation, leaving the public result and label fields on this object for that
 * call.
 */
package ru.telvolin.support_chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatFileUtils chatFileUtils;

    public StringResultContinuation(ChatFileUtils chatFileUtils, Continuation continuation) {
        super(continuation);
        this.chatFileUtils = chatFileUtils;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the resumption so the suspend function continues from its saved state
        label |= Integer.MIN_VALUE;
        Object outcome = chatFileUtils.getFileString(null, this);
        // The suspension marker is passed back unwrapped so the caller suspends too; only a
        // finished call gives a String to wrap in StringResult.
        if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return outcome;
        }
        return new StringResult((String) outcome);
    }
}
