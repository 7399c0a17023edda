/*
 * Subclassing Gson's TypeToken records PtzConfig as the type Gson reads or writes.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

import com.google.gson.reflect.TypeToken

import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.ptz.PtzConfig

class PtzConfigTypeToken : TypeToken<PtzConfig>()
