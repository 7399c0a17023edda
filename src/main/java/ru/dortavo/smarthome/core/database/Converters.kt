/*
 * Room type converters that turn collection and Instant fields into one column value and back.
 * Most lists and sets are written as JSON text by a single Gson instance. Plain string lists are
 * stored as comma-joined text, and Instant is stored as epoch milliseconds. Room calls each from-
 * method on write and the matching to- method on read, so each pair has to stay symmetric.
 */
package ru.dortavo.smarthome.core.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.time.Instant
import ru.dortavo.smarthome.core.database.device.PropertyLocal
import ru.dortavo.smarthome.core.database.location.PartnerLocal
import ru.dortavo.smarthome.core.database.partner.EnabledPartnerLocal
import ru.dortavo.smarthome.core.utils.gson.GsonConfig
import ru.dortavo.smarthome.core.utils.gson.isWildcard
import ru.dortavo.smarthome.core.utils.gson.removeTypeWildcards

class Converters {

  /**
   * The number strategy from GsonConfig decides how Gson reads JSON numbers into fields typed as
   * Object or Number.
   */
  private val gson = Gson().newBuilder()
    .setObjectToNumberStrategy(GsonConfig.DEFAULT_NUMBER_PARSE_STRATEGY)
    .create()

  @TypeConverter
  fun fromPartner(property: List<PartnerLocal>): String = gson.toJson(property)

  @TypeConverter
  fun toPartner(property: String): List<PartnerLocal> {
    val type = object : TypeToken<List<PartnerLocal>>() {}.type
    return gson.fromJson(property, type)
  }

  @TypeConverter
  fun fromStringSet(set: Set<String>): String {
    return gson.toJson(set)
  }

  @TypeConverter
  fun toStringSet(serializedSet: String): Set<String> {
    // Gson writes the set as a JSON array and reads it back into a HashSet, so element order is
    // not kept.
    return gson.fromJson(serializedSet, stringSetType)
  }

  /**
   * For example, ["a","b"] is stored as "a,b" and split back at each comma. A null value stays
   * null in both directions.
   */
  @TypeConverter
  fun fromStrings(list: List<String>?): String? = list?.joinToString(",")

  @TypeConverter
  fun toStrings(string: String?): List<String>? = string?.split(',')

  @TypeConverter
  fun fromPropertyLocals(properties: List<PropertyLocal>): String = gson.toJson(properties)

  @TypeConverter
  fun toPropertyLocals(string: String): List<PropertyLocal> {
    val type = object : TypeToken<List<PropertyLocal>>() {}.type
    // Wildcard parameterized types are read by their raw type, others with wildcards removed
    val rawType = if (type is ParameterizedType && type.isWildcard()) type.rawType else removeTypeWildcards(type)
    return gson.fromJson(string, rawType)
  }

  @TypeConverter
  fun fromSupportedPartnerDevices(devices: List<EnabledPartnerLocal.SupportedDeviceType>): String {
    return gson.toJson(devices)
  }

  @TypeConverter
  fun toSupportedPartnerDevices(string: String): List<EnabledPartnerLocal.SupportedDeviceType> {
    val type = object : TypeToken<List<EnabledPartnerLocal.SupportedDeviceType>>() {}.type
    // The same raw-type choice as in toPropertyLocals, applied to the list of supported device
    // types.
    val rawType = if (type is ParameterizedType && type.isWildcard()) type.rawType else removeTypeWildcards(type)
    return gson.fromJson(string, rawType)
  }

  /**
   * A null Instant is stored as 0, and toInstant turns 0 back into null. For example, 1500 reads
   * back as 1.5 seconds after the epoch.
   */
  @TypeConverter
  fun fromInstant(instant: Instant?): Long {
    return instant?.toEpochMilli() ?: 0
  }

  @TypeConverter
  fun toInstant(epochMilli: Long): Instant? {
    return if (epochMilli == 0L) {
      null
    } else {
      Instant.ofEpochMilli(epochMilli)
    }
  }

  @TypeConverter
  fun fromIntegers(ints: List<Int>): String {
    return gson.toJson(ints)
  }

  @TypeConverter
  fun toIntegers(json: String?): List<Int> {
    // A null column gives an empty list, not null.
    return if (json != null) {
      val listType = object : TypeToken<List<Int>>() {}.type
      val rawType =
        if (listType is ParameterizedType && listType.isWildcard()) listType.rawType else removeTypeWildcards(listType)
      val ints: List<Int> = gson.fromJson(json, rawType)
      ints
    } else {
      emptyList()
    }
  }

  companion object {

    /**
     * The HashSet token is built once and shared by every Converters instance.
     */
    private val stringSetType = object : TypeToken<HashSet<String>>() {}.type
  }
}
