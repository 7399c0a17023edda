/*
 * Holds directions for reaching a place: a comment plus photos. They are parcelled as the comment,
 * then the photo count, then each photo inline. Equality and hashing ignore photo order and
 * compare photos only by id, falling back to uri. Photos with neither are dropped from the
 * comparison.
 */
package ru.landedex.sossdk.models.address

import android.os.Parcel
import android.os.Parcelable
import ru.landedex.sossdk.models.documents.DocSrcModel

data class HowToComeModel(
  var comment: String? = null,
  val photos: List<DocSrcModel> = listOf()
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(comment)
    // The count is written first so createFromParcel knows how many photos to read back.
    parcel.writeInt(photos.size)
    photos.forEach {
      it.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<HowToComeModel> {
    override fun createFromParcel(parcel: Parcel): HowToComeModel {
      val comment = parcel.readString()
      val size = parcel.readInt()
      val photos = ArrayList<DocSrcModel>(size)
      for (i in 0 until size) {
        // Each photo is read with DocSrcModel's parcelize creator, mirroring its own writeToParcel
        // call.
        photos.add(kotlinx.parcelize.parcelableCreator<DocSrcModel>().createFromParcel(parcel))
      }
      return HowToComeModel(comment, photos)
    }

    override fun newArray(size: Int): Array<HowToComeModel?> {
      return arrayOfNulls(size)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as HowToComeModel

    if (comment != other.comment) return false
    // Sorting the keys by hash makes the comparison order-independent, so photos [a, b] and [b, a]
    // compare equal.
    if (photos.mapNotNull { it.id ?: it.uri }.sortedBy { it.hashCode() } !=
        other.photos.mapNotNull { it.id ?: it.uri }.sortedBy { it.hashCode() }) return false

    return true
  }

  override fun hashCode(): Int {
    var result = comment?.hashCode() ?: 0
    // Uses the same sorted key list as equals, so equal instances produce equal hashes.
    result = 31 * result + photos.mapNotNull { it.id ?: it.uri }.sortedBy { it.hashCode() }.hashCode()
    return result
  }
}
