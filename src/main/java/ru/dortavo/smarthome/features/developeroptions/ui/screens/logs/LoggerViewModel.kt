/*
 * Empty view model that gives LoggerFragment its required BaseViewModel type.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.logs

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.base.BaseViewModel

class LoggerViewModel @Inject constructor() : BaseViewModel()
