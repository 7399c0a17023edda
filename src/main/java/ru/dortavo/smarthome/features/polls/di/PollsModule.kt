/*
 * Wires the polls feature. It binds the repository implementation and builds a production TNPS SDK
 * whose logger writes to Timber. It also provides a countdown timer and a use case that resets the
 * current msisdn. Every provider except the use case is PerFeature-scoped, so each component holds
 * one instance of those objects.
 */
package ru.dortavo.smarthome.features.polls.di

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import ru.dortavo.mtsquestionnaire.TnpsSdkV2Impl
import ru.dortavo.mtsquestionnaire.api.TnpsSdk
import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import ru.dortavo.mtsquestionnaire.api.model.Environment
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.polls.data.PollsRepositoryImpl
import ru.dortavo.smarthome.features.polls.domain.ClearCurrentMsisdnUseCase
import ru.dortavo.smarthome.features.polls.domain.PollsRepository
import ru.dortavo.smarthome.features.polls.utils.PollsCountDownTimer
import timber.log.Timber

/**
 * Dagger Modules, которые предоставляют зависимости фичи
 * */
@Module
internal interface PollsModule {

    /**
     * One repository per component, so the timer and the use case receive the same instance.
     */
    @Binds
    @PerFeature
    fun bindPollsRepository(impl: PollsRepositoryImpl): PollsRepository

    companion object {
        @PerFeature
        @Provides
        fun provideTimer(pollsRepository: PollsRepository) = PollsCountDownTimer(pollsRepository)

        @Provides
        @PerFeature
        fun provideTnpsSdkV2(context: Context, tnpsLogger: TnpsLogger): TnpsSdk {
            // The environment is fixed to Production here and is not taken from any dependency.
            return TnpsSdkV2Impl(context, Environment.Production, tnpsLogger, null)
        }

        @Provides
        @PerFeature
        fun provideLogger(): TnpsLogger = object : TnpsLogger {
            // Informational SDK messages go to Timber at debug level.
            override fun info(msg: String) {
                Timber.d("%s %s", "TNPS ${Thread.currentThread()}", msg)
            }

            override fun error(cause: Throwable) {
                Timber.e(cause, "TNPS ${Thread.currentThread()}")
            }
        }

        /**
         * Unscoped, so each injection creates a new object, but all of them wrap the same
         * feature-scoped repository.
         */
        @Provides
        fun clearCurrentMsisdn(pollsRepository: PollsRepository): ClearCurrentMsisdnUseCase = object : ClearCurrentMsisdnUseCase {
            override suspend fun invoke() {
                // Delegates entirely to the repository; this use case holds no state of its own.
                pollsRepository.setCurrentMsisdnMain("")
            }
        }
    }
}
