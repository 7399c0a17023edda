/*
 * A mutable record of a request's object: its id, address and apartment details.
 * AddressModel.toInfo fills it in place, field by field, without touching objId.
 */
package ru.landedex.sossdk.models.address

data class ObjectInfoModel(
  var objId: String? = null,
  var address: String? = null,
  var objectIsAPrivateHouse: Boolean = false,
  var flatNumber: String? = null,
  var floor: String? = null,
  var entranceNumber: String? = null,
  var intercomCode: String? = null
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // This is an is-check rather than a class comparison, so a subclass instance can compare
    // equal.
    if (other !is ObjectInfoModel) return false

    if (objId != other.objId) return false
    if (address != other.address) return false
    if (objectIsAPrivateHouse != other.objectIsAPrivateHouse) return false
    if (flatNumber != other.flatNumber) return false
    if (floor != other.floor) return false
    if (entranceNumber != other.entranceNumber) return false
    if (intercomCode != other.intercomCode) return false

    return true
  }

  /**
   * Folds all seven properties with multiplier 31, with null counted as 0, matching the fields
   * equals compares. Because they are vars, changing one changes the hash, so an instance used as
   * a hashed key must not be mutated.
   */
  override fun hashCode(): Int {
    var result = objId?.hashCode() ?: 0
    result = 31 * result + (address?.hashCode() ?: 0)
    result = 31 * result + objectIsAPrivateHouse.hashCode()
    result = 31 * result + (flatNumber?.hashCode() ?: 0)
    result = 31 * result + (floor?.hashCode() ?: 0)
    result = 31 * result + (entranceNumber?.hashCode() ?: 0)
    result = 31 * result + (intercomCode?.hashCode() ?: 0)
    return result
  }
}
