package ru.telvolin.profile.view.premium

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.telvolin.profile.utils.ThemedContext

/** The container of the premium block (ProfilePremiumBinding), in the SDK's theme. */
class MtsProfilePremiumWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(ThemedContext(context), attrs)
