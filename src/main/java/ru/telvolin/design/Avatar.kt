package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ru.telvolin.design.enums.AvatarGender
import ru.telvolin.design.enums.AvatarSize
import ru.telvolin.design.colors.R as ColorsR

/**
 * A round picture of a person: an image when one is set, else initials on a coloured background,
 * else the placeholder of the person's gender for the avatar's size.
 */
open class Avatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val textView = TextView(context).apply { gravity = Gravity.CENTER; isVisible = false }
    private val shape = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(ContextCompat.getColor(context, ColorsR.color.background_secondary))
    }
    private var size = AvatarSize.MEDIUM
    private var gender = AvatarGender.NO_GENDER
    private var placeholder: Drawable? = null
    private var hasImage = false

    init {
        background = shape
        clipToOutline = true
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        render()
    }

    /** [size] is the code of a size, from 0 (extra small) to 4 (extra large). */
    fun setAvatarSize(size: Int) {
        this.size = AvatarSize.valueOf(size)
        requestLayout()
        render()
    }

    fun setAvatarBackgroundColor(@ColorInt color: Int) {
        shape.setColor(color)
    }

    /** [gender] is the code of a gender: 0 male, 1 female, 2 business, 3 none. */
    fun setAvatarGender(gender: Int) {
        this.gender = AvatarGender.valueOf(gender)
        render()
    }

    /** Shows the first letters of the words of [text] when no image is set. */
    fun setAvatarText(text: String) {
        textView.text = text.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
        render()
    }

    fun setAvatarPlaceholder(drawable: Drawable?) {
        placeholder = drawable
        render()
    }

    fun setAvatarImage(drawable: Drawable?) {
        hasImage = drawable != null
        imageView.setImageDrawable(drawable)
        render()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val diameter = resources.getDimensionPixelSize(size.diameter)
        val spec = MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY)
        super.onMeasure(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) widthMeasureSpec else spec,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec else spec,
        )
    }

    private fun render() {
        val showText = !hasImage && !textView.text.isNullOrEmpty()
        textView.isVisible = showText
        contentDescription = context.getString(gender.avatarDescription)
        if (!hasImage) {
            imageView.setImageDrawable(
                if (showText) null else placeholder ?: ContextCompat.getDrawable(context, gender.getAvatarPlaceholder(size))
            )
        }
    }
}
