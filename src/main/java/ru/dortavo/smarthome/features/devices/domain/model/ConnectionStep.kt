/*
 * Holds the content of one step in a device connection flow: display texts with Android-specific
 * variants, images, an optional animation, error and forbidden/unforbidden texts, the step Type,
 * and optional countdown, model id and controller IP. Parcelable is written by hand. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in exactly that
 * order. Nullable numbers, the animation and numberList are each preceded by an int flag of 1 or
 * 0. Image subclasses and Ezmode are generated with @Parcelize, while TextItem and Animation
 * follow the same hand-written pattern as the outer class.
 */
package ru.dortavo.smarthome.features.devices.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator
import ru.dortavo.smarthome.core.ui.view.TextAlignment

data class ConnectionStep(
    val textAlign: TextAlignment,
    val title: String,
    val text: String,
    val titleAndroid: String,
    val textAndroid: String,
    val image: Image,
    val imageAndroid: Image,
    val animation: Animation?,
    val errorTitle :String?,
    val errorText :String?,
    val unforbiddenTitle: String?,
    val unforbiddenTitleAndroid: String?,
    val unforbiddenText: String?,
    val unforbiddenTextAndroid: String?,
    val forbiddenTitleAndroid: String?,
    val forbiddenTextAndroid: String?,
    val forbiddenTitle: String?,
    val forbiddenText: String?,
    val shopLink: String?,
    val type: Type,
    val countdown: Int?,
    val modelId: Int?,
    val controllerIp: String?,
    @Deprecated("To be deleted in the future", ReplaceWith("numberList"))
    val bulletList: List<String>,
    val numberList: List<TextItem>?
) : Parcelable {

    /**
     * Stored with writeParcelable, which records the concrete subclass name, so readParcelable in
     * the constructor rebuilds the right subclass when given this class's loader.
     */
    sealed class Image: Parcelable{
        @Parcelize
        data class DrawableResource(
            val resourceId: Int
        ): Image()

        @Parcelize
        class RemoteResource(val url: String?): Image()

        @Parcelize
        class LottieLocalResource ( val resourceId: Int, var loop: Boolean = true): Image()

    }

    /**
     * Parcels as two nullable strings, title then subtitle; the Parcel constructor must read them
     * in that same order.
     */
    data class TextItem(
        val title: String?,
        val subtitle: String?
    ): Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(subtitle)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TextItem> {
            override fun createFromParcel(parcel: Parcel): TextItem {
                return TextItem(parcel)
            }

            override fun newArray(size: Int): Array<TextItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Animation(
        val ezmode: Ezmode
    ): Parcelable {
        /**
         * Ezmode is written field by field through its own writeToParcel, without a class name, so
         * it is read back with its generated creator instead of readParcelable.
         */
        constructor(parcel: Parcel) : this(
            parcelableCreator<Ezmode>().createFromParcel(parcel)
        ) {
        }

        @Parcelize
        data class Ezmode(val imageOnUrl: String, val imageOffUrl: String, val period: Int): Parcelable

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            ezmode.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Animation> {
            override fun createFromParcel(parcel: Parcel): Animation {
                return Animation(parcel)
            }

            override fun newArray(size: Int): Array<Animation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The !! calls turn a missing required value into a NullPointerException. Each nullable field
     * that has a flag reads that int first and reads its value only when the flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ConnectionStep::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(ConnectionStep::class.java.classLoader)!!,
        parcel.readParcelable(ConnectionStep::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else Animation(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        Type.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else mutableListOf<TextItem>().apply {
            // The item count written before the items sets how many TextItems are read; a count of
            // zero yields an empty but non-null list.
            repeat(parcel.readInt()) {
                add(TextItem.createFromParcel(parcel))
            }
        }
    ) {
    }

    /**
     * Any field added, removed or reordered here must be changed the same way in the Parcel
     * constructor, or every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(textAlign, flags)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(titleAndroid)
        parcel.writeString(textAndroid)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(imageAndroid, flags)
        // A flag of 1 tells the constructor that Animation data follows; 0 means null, and nothing
        // else is written.
        if (animation != null) {
            parcel.writeInt(1)
            animation.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(errorTitle)
        parcel.writeString(errorText)
        parcel.writeString(unforbiddenTitle)
        parcel.writeString(unforbiddenTitleAndroid)
        parcel.writeString(unforbiddenText)
        parcel.writeString(unforbiddenTextAndroid)
        parcel.writeString(forbiddenTitleAndroid)
        parcel.writeString(forbiddenTextAndroid)
        parcel.writeString(forbiddenTitle)
        parcel.writeString(forbiddenText)
        parcel.writeString(shopLink)
        // Only the constant name is stored. Type.valueOf in the constructor throws for an unknown
        // name, so renaming a constant breaks reading parcels written with the old name.
        parcel.writeString(type.name)
        // For example, countdown 30 writes 1 and then 30, while a null countdown writes only 0.
        // modelId uses the same scheme.
        if (countdown != null) {
            parcel.writeInt(1)
            parcel.writeInt(countdown)
        } else {
            parcel.writeInt(0)
        }
        if (modelId != null) {
            parcel.writeInt(1)
            parcel.writeInt(modelId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(controllerIp)
        // bulletList is non-null, so it needs no flag; createStringArrayList reads it back.
        parcel.writeStringList(bulletList)
        if (numberList != null) {
            parcel.writeInt(1)
            // Writes flag 1, then the size, then each item. A list of two items therefore takes a
            // flag, a count of 2 and two title/subtitle pairs.
            parcel.writeInt(numberList.size)
            numberList.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Constants are parceled by name, so their order does not affect the parcel format.
     */
    enum class Type {
        NEED_SMART_REMOTE,
        INSTRUCTION,
        PREPARING,
        PREPARE,
        CHECK_DEVICE,
        NO_SUCH_DEVICE,
        CONNECTIVITY_ACCESS,
        WIFI_SEARCH,
        WIFI_CONNECTING,
        CONNECT,
        CONNECTING,
        CONNECTED,
        CONGRATS,
        ERROR,
        MICROPHONE_PERMISSION,
        HELP,
        DEVICE_SEARCH,
        DEVICE_LIST,
        CONNECT_FAIL,
        BOUNDHOME_FAIL,
        BOUND_OTHERHOME_FAIL,
        GEO_LOCATION,
        GEO_PERMISSION,
        GEO_ENABLE,
        INSTRUCTION_BLINK,
        HELP_0,
        HELP_1,
        HELP_2,
        HELP_3,
        HELP_4,
        HELP_5,
        HELP_6,
        FIRMWARE_UPDATING,
        ERROR0,
        ERROR1,
        ERROR2,
        ERROR3,
        BLE_SEARCH,
        MANUAL_INPUT,
        WIFI_INSTRUCTION,
        WIFI_CONNECTION_SETTINGS
    }

    /**
     * The companion named CREATOR is the creator Android looks up to rebuild ConnectionStep from a
     * parcel and to allocate arrays of it.
     */
    companion object CREATOR : Parcelable.Creator<ConnectionStep> {
        override fun createFromParcel(parcel: Parcel): ConnectionStep {
            return ConnectionStep(parcel)
        }

        override fun newArray(size: Int): Array<ConnectionStep?> {
            return arrayOfNulls(size)
        }
    }
}
