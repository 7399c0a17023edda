/*
 * Builds a new AppealViewModelFactory on every call, from five required dependencies resolved by
 * type from ConstantsHolder.INSTANCE.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object AppealViewModelFactoryProvider : () -> AppealViewModelFactory {
    override fun invoke(): AppealViewModelFactory {
        val primitiveFactory = ConstantsHolder.INSTANCE
        val repository: AppealFetcher = primitiveFactory.resolve(typeOf<AppealFetcher>())
        val configCollector: ConfigCollector = primitiveFactory.resolve(typeOf<ConfigCollector>())
        val syncer: AppealsSyncer = primitiveFactory.resolve(typeOf<AppealsSyncer>())
        val useCase: SaveAppealUseCase = primitiveFactory.resolve(typeOf<SaveAppealUseCase>())
        val tracker: MetricaEventSender = primitiveFactory.resolve(typeOf<MetricaEventSender>())
        // The arguments must follow the constructor's order: fetcher, config collector, syncer,
        // save use case, then event sender.
        return AppealViewModelFactory(repository, configCollector, syncer, useCase, tracker)
    }
}
