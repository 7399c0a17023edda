package ru.telvolin.profile.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.telvolin.profile.utils.ThemedContext

/** The container of the profile screens' sign-out button (ProfileLogoutBinding), in the SDK's theme. */
class MtsProfileLogoutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(ThemedContext(context), attrs)
