/*
 * Models display text that is resolved against Resources only when it is shown: a literal string,
 * a string resource id, or a resource template filled with string arguments. Each variant is
 * Parcelable so it can travel in a Bundle, and its writeToParcel and CREATOR must write and read
 * fields in the same order.
 */
package ru.dortavo.smarthome.core.ui.models

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StringRes

interface TextUi : Parcelable {
    fun resolveText(resources: Resources): String

    data class StringRaw(val text: String) : TextUi {
        override fun resolveText(resources: Resources): String = text

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StringRaw> = object : Parcelable.Creator<StringRaw> {
                // The non-null assertion holds because writeToParcel always writes the non-null
                // text; a parcel carrying a null string would throw here.
                override fun createFromParcel(parcel: Parcel) = StringRaw(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<StringRaw?>(size)
            }
        }
    }

    data class StringResource(@StringRes val textId: Int) : TextUi {
        override fun resolveText(resources: Resources): String = resources.getString(textId)

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(textId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StringResource> =
                object : Parcelable.Creator<StringResource> {
                    override fun createFromParcel(parcel: Parcel) =
                        StringResource(parcel.readInt())

                    override fun newArray(size: Int) = arrayOfNulls<StringResource?>(size)
                }
        }
    }

    data class TemplateText(
        @StringRes val template: Int,
        private val arguments: List<String>
    ) : TextUi {
        /**
         * Vararg form: TemplateText(id, "a", "b") stores arguments as the list [a, b].
         */
        constructor(@StringRes template: Int, vararg arguments: String) : this(template, arguments.toList())

        /**
         * Arguments are spread as format arguments, so a template "%1$s of %2$s" with [3, 5]
         * resolves to "3 of 5".
         */
        override fun resolveText(resources: Resources): String = resources.getString(template, *arguments.toTypedArray())

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(template)
            dest.writeStringList(arguments)
        }

        companion object CREATOR : Parcelable.Creator<TemplateText> {
            override fun createFromParcel(parcel: Parcel) =
                TemplateText(parcel.readInt(), parcel.createStringArrayList()!!)

            override fun newArray(size: Int) = arrayOfNulls<TemplateText?>(size)
        }
    }
}
