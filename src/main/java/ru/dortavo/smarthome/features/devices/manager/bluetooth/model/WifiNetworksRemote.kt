/*
 * A concrete list type of WifiNetworkRemote that can serve as a Gson target for a JSON array.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth.model

import java.util.ArrayList

internal class WifiNetworksRemote : ArrayList<WifiNetworkRemote>()
