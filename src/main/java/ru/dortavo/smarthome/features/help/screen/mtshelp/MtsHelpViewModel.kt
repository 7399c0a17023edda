/*
 * Holds no state or logic beyond its base view model.
 */
package ru.dortavo.smarthome.features.help.screen.mtshelp

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.base.BaseViewModel

class MtsHelpViewModel @Inject constructor(

) : BaseViewModel()
