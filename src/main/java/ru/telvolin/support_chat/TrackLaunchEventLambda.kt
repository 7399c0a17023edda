/*
 * When invoked, sends one analytics event through the view model's supportAppMetrica manager,
 * chosen by the launch source.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.support_chat.analytics.ChatMetricaEvent

class TrackLaunchEventLambda internal constructor(
	private val launchSource: ServiceType,
	private val analytics: SupportViewModel,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val metricaManager = analytics.supportAppMetrica
		// As an expression with no else branch, this must cover every ServiceType, so each type
		// maps to exactly one event.
		val metricaEvent = when (launchSource) {
			ServiceType.SUPPORT -> ChatMetricaEvent.TapLaunchFaq
			ServiceType.CHAT -> ChatMetricaEvent.TapLaunchChat
			ServiceType.APPEALS -> ChatMetricaEvent.TapLaunchAppeals
			ServiceType.CALLS -> ChatMetricaEvent.TapLaunchCall
		}
		metricaManager.sendEvent(metricaEvent)
	}
}
