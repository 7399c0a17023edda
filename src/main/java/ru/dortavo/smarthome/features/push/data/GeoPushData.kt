/*
 * Declares one top-level string constant used as an extra key for a location ID.
 */
package ru.dortavo.smarthome.features.push.data

const val IN_OUT_GEOFENCE_LOCATION_ID_EXTRA_ARG = "IN_OUT_GEOFENCE_ID"
