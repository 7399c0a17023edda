/*
 * Carries a navigation bar's settings through the platform's view state saving. The view fills the
 * fields on an instance built from its parent's state, and the framework writes it with
 * writeToParcel. Later the framework rebuilds it through CREATOR, whose constructors call read.
 * read must take values in exactly the sequence writeToParcel puts them, since a Parcel holds no
 * field names, so a new field goes in at the same place in both.
 */
package ru.telvolin.design

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ru.telvolin.design.enums.NavBarBackgroundType

/** Saved state of a view: the fields are written and read in one order. */
internal class NavBarSavedState : View.BaseSavedState {

    var searchViewState: Int = 0
    var rightLabelEnabled: Boolean = false
    var leftLabelEnabled: Boolean = false
    var backIconEnabled: Boolean = false
    var rightLabel: String = ""
    var leftLabel: String = ""
    var subtitle: String = ""
    var title: String = ""
    var titlePositionState: Int = 0
    /**
     * Nullable, so it goes through writeValue/readValue, which bring a null back as null instead
     * of forcing an int.
     */
    var menuId: Int? = null
    var headerState: Int = 0
    var profileName: String = ""
    var profilePhone: String = ""
    var backgroundType: NavBarBackgroundType = NavBarBackgroundType.entries.first()

    constructor(superState: Parcelable?) : super(superState)

    constructor(source: Parcel) : super(source) {
        read(source)
    }

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        read(source)
    }

    private fun read(source: Parcel) {
        searchViewState = source.readInt()
        // Booleans travel as ints, 1 for true and 0 for false; any non-zero value reads back as
        // true.
        rightLabelEnabled = source.readInt() != 0
        leftLabelEnabled = source.readInt() != 0
        backIconEnabled = source.readInt() != 0
        // orEmpty turns a null string that was read back into "".
        rightLabel = source.readString().orEmpty()
        leftLabel = source.readString().orEmpty()
        subtitle = source.readString().orEmpty()
        title = source.readString().orEmpty()
        titlePositionState = source.readInt()
        menuId = source.readValue(Int::class.java.classLoader) as Int?
        headerState = source.readInt()
        profileName = source.readString().orEmpty()
        profilePhone = source.readString().orEmpty()
        // Stored by ordinal: the third entry is written as 2 and read back as entries[2], so
        // reordering the enum changes what saved states mean.
        backgroundType = NavBarBackgroundType.entries[source.readInt()]
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parent's state goes first, so the super constructor reads it back before read
        // starts.
        super.writeToParcel(out, flags)
        out.writeInt(searchViewState)
        out.writeInt(if (rightLabelEnabled) 1 else 0)
        out.writeInt(if (leftLabelEnabled) 1 else 0)
        out.writeInt(if (backIconEnabled) 1 else 0)
        out.writeString(rightLabel)
        out.writeString(leftLabel)
        out.writeString(subtitle)
        out.writeString(title)
        out.writeInt(titlePositionState)
        out.writeValue(menuId)
        out.writeInt(headerState)
        out.writeString(profileName)
        out.writeString(profilePhone)
        out.writeInt(backgroundType.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<NavBarSavedState> = object : Parcelable.ClassLoaderCreator<NavBarSavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?) = NavBarSavedState(source, loader)
            override fun createFromParcel(source: Parcel) = NavBarSavedState(source)
            override fun newArray(size: Int) = arrayOfNulls<NavBarSavedState>(size)
        }
    }
}
