/*
 * Tells whether a push data map is a Landedex push, and parses it into a Landedex model.
 */
package ru.dortavo.smarthome.features.push.data.gf.handler

import ru.dortavo.smarthome.features.push.data.gf.LandedexPushModel

interface PushHandler {
    fun isLandedexPush(data: Map<String, String>): Boolean

    fun parseAsLandedex(data: Map<String, String>): LandedexPushModel
}
