/*
 * Supplies the singleton PushSdkClient, using a PushSdkClientStub built from the context when
 * PushSdk.client is null, and exposes that client's logger as the singleton PushSdkLogger.
 */
package ru.telvolin.push.di

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.sdk.PushSdkClientStub
import ru.telvolin.push.sdk.PushSdkLogger

@Module
class SdkClientModule {

    /**
     * PushSdk.client is read only when the singleton is first created; a client set later does not
     * replace it.
     */
    @Provides
    @Singleton
    fun pushSdkClient(context: Context): PushSdkClient =
        PushSdk.client ?: PushSdkClientStub(context)

    @Provides
    @Singleton
    fun sdkLogger(pushSdkClient: PushSdkClient): PushSdkLogger = pushSdkClient.logger

}
