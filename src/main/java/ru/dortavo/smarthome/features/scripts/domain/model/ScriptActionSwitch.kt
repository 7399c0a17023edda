/*
 * Models the device-switching actions of a script as a sealed hierarchy that is hand-written to be
 * Parcelable. Every action carries an object id, a numeric device type and a Switch state. The
 * kinds are a security toggle, a device toggle, a camera action and an Unsupported fallback.
 * Switch states are singleton objects, and each parcels itself as a single int marker. setSwitch
 * returns a new action only when the new state's kind fits the action's kind.
 */
package ru.dortavo.smarthome.features.scripts.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * deviceName and deviceRoomName default to empty strings. SecurityToggle and Unsupported do not
 * pass them, so for those kinds they are always empty.
 */
sealed class ScriptActionSwitch(
  open val objectId: String,
  @ru.dortavo.smarthome.features.devices.domain.Device.CommonType open val deviceType: Int,
  open val switch: Switch,
  open val deviceName: String = "",
  open val deviceRoomName: String = "",
) : Parcelable {

  /**
   * Has a fixed device type of 10038 and accepts only Toggle states. Only the id and the switch
   * are parceled; the names come back as the base class's empty defaults.
   */
  data class SecurityToggle(
    override val objectId: String,
    override val switch: Switch.Toggle,
  ) : ScriptActionSwitch(
    objectId = objectId,
    deviceType = 10038,
    switch = switch,
  ) {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(objectId)
      dest.writeParcelable(switch, flags)
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, id then switch. The !! makes
     * restoring fail with an exception rather than produce a null id or switch.
     */
    class Creator : Parcelable.Creator<SecurityToggle> {
      override fun createFromParcel(parcel: Parcel) = SecurityToggle(
        objectId = parcel.readString()!!,
        switch = parcel.readParcelable(SecurityToggle::class.java.classLoader)!!,
      )
      override fun newArray(size: Int) = arrayOfNulls<SecurityToggle>(size)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<SecurityToggle> = Creator()
    }
  }

  sealed interface Switch : Parcelable {
    sealed interface Toggle : Switch {
      /**
       * As with every other state object here, writeToParcel writes the marker 1, and the creator
       * reads it back only to keep the parcel position in step.
       */
      object NoChange : Toggle {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<NoChange> {
          /**
           * The block reads and discards the marker, then returns the existing singleton, so
           * identity and when-branch checks keep working after unparceling.
           */
          override fun createFromParcel(parcel: Parcel) = {
            parcel.readInt()
            NoChange
          }.invoke()
          override fun newArray(size: Int) = arrayOfNulls<NoChange>(size)
        }

        @JvmField val CREATOR: Parcelable.Creator<NoChange> = Creator()
      }
      object TurnOff : Toggle {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<TurnOff> {
          override fun createFromParcel(parcel: Parcel) = {
            parcel.readInt()
            TurnOff
          }.invoke()
          override fun newArray(size: Int) = arrayOfNulls<TurnOff>(size)
        }

        @JvmField val CREATOR: Parcelable.Creator<TurnOff> = Creator()
      }
      object TurnOn : Toggle {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<TurnOn> {
          override fun createFromParcel(parcel: Parcel) = {
            parcel.readInt()
            TurnOn
          }.invoke()
          override fun newArray(size: Int) = arrayOfNulls<TurnOn>(size)
        }

        @JvmField val CREATOR: Parcelable.Creator<TurnOn> = Creator()
      }
    }
    /**
     * The two flags do not identify a state on their own: NoChange and StreamOnly both have false
     * and false. Code must tell camera states apart by their object type.
     */
    sealed class Camera(
      val shouldRecord: Boolean,
      val shouldNotify: Boolean,
    ) : Switch {
      object NoChange : Camera(shouldRecord = false, shouldNotify = false) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<NoChange> {
          override fun createFromParcel(parcel: Parcel) = {
            parcel.readInt()
            NoChange
          }.invoke()
          override fun newArray(size: Int) = arrayOfNulls<NoChange>(size)
        }

        @JvmField val CREATOR: Parcelable.Creator<NoChange> = Creator()
      }
      object StreamOnly : Camera(shouldRecord = false, shouldNotify = false) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<StreamOnly> {
          override fun createFromParcel(parcel: Parcel) = {
            parcel.readInt()
            StreamOnly
          }.invoke()
          override fun newArray(size: Int) = arrayOfNulls<StreamOnly>(size)
        }

        @JvmField val CREATOR: Parcelable.Creator<StreamOnly> = Creator()
      }
      object Record : Camera(shouldRecord = true, shouldNotify = false) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<Record> {
          override fun createFromParcel(parcel: Parcel) = {
            parcel.readInt()
            Record
          }.invoke()
          override fun newArray(size: Int) = arrayOfNulls<Record>(size)
        }

        @JvmField val CREATOR: Parcelable.Creator<Record> = Creator()
      }
      object RecordAndNotify : Camera(shouldRecord = true, shouldNotify = true) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<RecordAndNotify> {
          override fun createFromParcel(parcel: Parcel) = {
            parcel.readInt()
            RecordAndNotify
          }.invoke()
          override fun newArray(size: Int) = arrayOfNulls<RecordAndNotify>(size)
        }

        @JvmField val CREATOR: Parcelable.Creator<RecordAndNotify> = Creator()
      }
    }
  }

  /**
   * Shared base for per-device actions. Unlike the other kinds, its subclasses supply the device
   * type and both names from their own constructor arguments.
   */
  sealed class Device(
    override val objectId: String,
    override val switch: Switch,
    override val deviceType: Int,
    override val deviceName: String,
    override val deviceRoomName: String,
  ) : ScriptActionSwitch(
    objectId = objectId,
    deviceType = deviceType,
    switch = switch,
  ) {

    data class Toggle(
      override val objectId: String,
      override val switch: Switch.Toggle,
      override val deviceName: String,
      override val deviceRoomName: String,
      override val deviceType: Int,
    ) : Device(
      objectId = objectId,
      deviceType = deviceType,
      switch = switch,
      deviceName = deviceName,
      deviceRoomName = deviceRoomName,
    ) {
      override fun describeContents(): Int = 0
      /**
       * Write order is id, switch, name, room, type. The Creator below must mirror it exactly,
       * because a Parcel has no field tags and a mismatch makes later reads misalign.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(objectId)
        dest.writeParcelable(switch, flags)
        dest.writeString(deviceName)
        dest.writeString(deviceRoomName)
        dest.writeInt(deviceType)
      }

      class Creator : Parcelable.Creator<Toggle> {
        /**
         * Reads id, switch, name, room and type in that order. It passes the Toggle class loader
         * to find the switch's own CREATOR.
         */
        override fun createFromParcel(parcel: Parcel) = Toggle(
          objectId = parcel.readString()!!,
          switch = parcel.readParcelable(Toggle::class.java.classLoader)!!,
          deviceName = parcel.readString()!!,
          deviceRoomName = parcel.readString()!!,
          deviceType = parcel.readInt(),
        )
        override fun newArray(size: Int) = arrayOfNulls<Toggle>(size)
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<Toggle> = Creator()
      }
    }

    data class Camera(
      override val objectId: String,
      override val switch: Switch.Camera,
      override val deviceType: Int,
      override val deviceName: String,
      override val deviceRoomName: String,
    ) : Device(
      objectId = objectId,
      deviceType = deviceType,
      switch = switch,
      deviceName = deviceName,
      deviceRoomName = deviceRoomName,
    ) {
      override fun describeContents(): Int = 0
      /**
       * This order differs from Toggle's: the type comes before the names. Keep it in sync with
       * Camera's Creator rather than with Toggle's.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(objectId)
        dest.writeParcelable(switch, flags)
        dest.writeInt(deviceType)
        dest.writeString(deviceName)
        dest.writeString(deviceRoomName)
      }

      class Creator : Parcelable.Creator<Camera> {
        /**
         * Mirrors the write order: id, switch, type, name, room.
         */
        override fun createFromParcel(parcel: Parcel) = Camera(
          objectId = parcel.readString()!!,
          switch = parcel.readParcelable(Camera::class.java.classLoader)!!,
          deviceType = parcel.readInt(),
          deviceName = parcel.readString()!!,
          deviceRoomName = parcel.readString()!!,
        )
        override fun newArray(size: Int) = arrayOfNulls<Camera>(size)
      }

      companion object {
        @JvmField val CREATOR: Parcelable.Creator<Camera> = Creator()
      }
    }
  }

  /**
   * Fallback that keeps only the object id. Its type is fixed at 10000 and its switch is
   * Toggle.NoChange, so only the id is parceled.
   */
  data class Unsupported(
    override val objectId: String,
  ) : ScriptActionSwitch(
    objectId = objectId,
    deviceType = 10000,
    switch = Switch.Toggle.NoChange,
  ) {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(objectId)
    }

    class Creator : Parcelable.Creator<Unsupported> {
      override fun createFromParcel(parcel: Parcel) = Unsupported(
        objectId = parcel.readString()!!,
      )
      override fun newArray(size: Int) = arrayOfNulls<Unsupported>(size)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Unsupported> = Creator()
    }
  }

  /**
   * Returns a copy only when the action kind and the state kind match. For example, a
   * Device.Toggle given TurnOff becomes a copy holding TurnOff. A Device.Camera given
   * Toggle.TurnOn comes back unchanged, and Unsupported always returns itself.
   */
  fun setSwitch(switch: Switch): ScriptActionSwitch = when {
    // Smart casts on both this and switch allow the data class copy call. All other fields,
    // including the names and type, are kept unchanged.
    this is SecurityToggle && switch is Switch.Toggle -> copy(switch = switch)
    this is Device.Toggle && switch is Switch.Toggle -> copy(switch = switch)
    this is Device.Camera && switch is Switch.Camera -> copy(switch = switch)
    else -> this
  }
}
