/*
 * A promo row view that inflates its own layout and shows a title, an optional description, a
 * default and a premium text badge inside a shared container, and a left icon loaded from a URL.
 * The premium badge gets its premium background once in init. Each setter writes straight into its
 * bound view, and empty text hides the description or that badge.
 */
package ru.telvolin.paysdkuikit.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.bumptech.glide.Glide
import ru.telvolin.paysdkuikit.databinding.MtsPaySdkUikitCellPromoBinding

class PaySdkUiKitCellPromo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflate eagerly in the layout editor, lazily at runtime
    private val bindingDelegate: ViewBindingProperty<ViewGroup, MtsPaySdkUikitCellPromoBinding> = if (isInEditMode) {
        EagerViewBindingProperty(MtsPaySdkUikitCellPromoBinding.inflate(LayoutInflater.from(context), this))
    } else {
        LazyViewBindingProperty(emptyVbCallback(), {
            MtsPaySdkUikitCellPromoBinding.inflate(LayoutInflater.from(context), this)
        })
    }
    /**
     * At runtime the layout is inflated on the first read of binding, which is the init block
     * below.
     */
    private val binding by bindingDelegate

    init {
        binding.paySdkUiKitCellPromoBadgePremium.enablePremiumBg(true)
    }

    /**
     * Unlike the description and badges, the title view is never hidden, even for an empty string.
     */
    fun setTitle(title: String) {
        binding.paySdkUiKitCellPromoTextViewTitle.text = title
    }

    fun setDescription(description: String?) {
        binding.paySdkUiKitCellPromoTextViewDescription.apply {
            text = description
            visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Container visibility is separate from each badge's own visibility. Hiding the container
     * hides both badges whatever their text.
     */
    fun setBadgesContainerVisibility(isVisible: Boolean) {
        binding.paySdkUiKitCellPromoContainerBadges.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * An empty string hides only this badge, not the container. The premium setter below follows
     * the same rule.
     */
    fun setDefaultBadgeText(value: String) {
        binding.paySdkUiKitCellPromoBadgeDefault.apply {
            setText(value)
            visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun setPremiumBadgeText(value: String) {
        binding.paySdkUiKitCellPromoBadgePremium.apply {
            setText(value)
            visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * A null URL does nothing. The view keeps its current image, and no placeholder is shown.
     */
    fun loadLeftIcon(imageUrl: String?) {
        imageUrl?.let {
            Glide.with(binding.mtsPaySdkUiKitCellPromoImageViewLeftImage)
                .load(imageUrl)
                .centerInside()
                .into(binding.mtsPaySdkUiKitCellPromoImageViewLeftImage)
        }
    }
}
