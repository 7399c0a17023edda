/*
 * Bridges the install referrer client's listener callbacks to a suspended coroutine. When setup
 * finishes, it reads the referrer details, converts them with ReferrerHandler.handleDetails, ends
 * the connection and resumes the continuation with the resulting Installation. Each failure path
 * logs a message and resumes with null instead of an exception: a disconnect code, an error or
 * unknown code, a client that is not ready, or a throwing getInstallReferrer. The caller waiting
 * on the continuation therefore sees only a value or null. The client, handler and continuation
 * are supplied together through the constructor.
 */
package ru.telvolin.analytics.sdk;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class InstallReferrerCallback implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final CancellableContinuation<Installation> continuation;
    public final ReferrerHandler handler;

    public InstallReferrerCallback(InstallReferrerClient client, ReferrerHandler handler, CancellableContinuationImpl continuation) {
        this.client = client;
        this.handler = handler;
        this.continuation = continuation;
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerSetupFinished(int responseCode) {
        Installation handleDetails;
        // Code -1 is logged as disconnected. Every nonzero code logs its own message and yields
        // null, and only code 0 goes on to read referrer details.
        if (responseCode != -1) {
            if (responseCode != 0) {
                if (responseCode == 1) {
                    ReferrerLogger.log("error:UNAVAILABLE");
                } else if (responseCode == 2) {
                    ReferrerLogger.log("error:NOT_SUPPORTED");
                } else if (responseCode != 3) {
                    ReferrerLogger.log("unknown response:" + responseCode);
                } else {
                    ReferrerLogger.log("error:DEVELOPER_ERROR");
                }
                handleDetails = null;
            } else {
                // Even after a 0 code, readiness is checked first. When the client is not ready
                // the result is null, but the connection is still ended below.
                if (this.client.isReady()) {
                    ReferrerHandler referrerHandler = this.handler;
                    InstallReferrerClient installReferrerClient = this.client;
                    Object referrerDetails;
                    // A throw from getInstallReferrer is captured as a failed Result and turned
                    // into null, so handleDetails receives null rather than the exception escaping
                    // the callback.
                    try {
                        Result.Companion companion = Result.Companion;
                        referrerDetails = Result.constructor_impl(installReferrerClient.getInstallReferrer());
                    } catch (Throwable th) {
                        Result.Companion companion2 = Result.Companion;
                        referrerDetails = Result.constructor_impl(ResultKt.createFailure(th));
                    }
                    if (Result.isFailure_impl(referrerDetails)) {
                        referrerDetails = null;
                    }
                    handleDetails = ReferrerHandler.handleDetails(referrerHandler, (ReferrerDetails) referrerDetails);
                } else {
                    ReferrerLogger.log("is not ready");
                    handleDetails = null;
                }
                // endConnection runs only on the code-0 path, after reading. Any exception it
                // throws is caught and dropped so that the resume below still happens.
                try {
                    Result.Companion companion3 = Result.Companion;
                    this.client.endConnection();
                    Result.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th2) {
                    Result.Companion companion4 = Result.Companion;
                    Result.constructor_impl(ResultKt.createFailure(th2));
                }
            }
        } else {
            ReferrerLogger.log("error:DISCONNECTED");
            handleDetails = null;
        }
        // Each branch reaches this one resume, carrying the Installation, or null on any logged
        // failure.
        CancellableContinuation<Installation> cancellableContinuation = this.continuation;
        Result.Companion companion5 = Result.Companion;
        cancellableContinuation.resumeWith(Result.constructor_impl(handleDetails));
    }

    @Override // com.android.installreferrer.api.InstallReferrerStateListener
    public final void onInstallReferrerServiceDisconnected() {
        CancellableContinuation<Installation> cancellableContinuation = this.continuation;
        Result.Companion companion = Result.Companion;
        ReferrerLogger.log("connection lost", null);
        cancellableContinuation.resumeWith(Result.constructor_impl(null));
    }
}
