/*
 * Contract for an auth component: it is set up and released with a Context, authenticates from
 * three strings, and publishes its state as LiveData.
 */
package ru.telvolin.profile.ui.common;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

public interface ProfileAuthController {

    void authenticate(String login, String token, String externalAccountId);

    void initSdk(Context context);

    void release(Context context);

    MutableLiveData getStateLiveData();
}
