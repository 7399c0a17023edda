package com.zentarix.sdk.network.networkcall;

import com.zentarix.sdk.network.data.error.NetworkError;

/** Hears the states a NetworkCall goes through: PREPARED once, then SUCCEEDED or FAILED. */
public interface CallStatusListener<T> {

    void onChanged(NetworkCall<T> call, CallStatus status, T value, NetworkError error);

    enum CallStatus {
        PREPARED,
        SUCCEEDED,
        FAILED;

        /** SUCCEEDED and FAILED end a call. */
        public boolean isCompleted() {
            return this != PREPARED;
        }
    }
}
