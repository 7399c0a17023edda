/*
 * Empty view model for the info screen, injectable with no dependencies.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioninfo

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.base.BaseViewModel

internal class SubscriptionsInfoViewModel @Inject constructor() : BaseViewModel()
