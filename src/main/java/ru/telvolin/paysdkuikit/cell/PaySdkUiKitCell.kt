/*
 * A list-row view on ConstraintLayout that inflates its own layout into itself and writes every
 * property and setter straight into the bound child views. Text properties show their view only
 * for a non-empty value and hide it otherwise, while the two flags switch the master-account label
 * and bottom-right badge. The left side shows either a full card image or a smaller image inside a
 * container, and each loader hides the other. The right icon remembers its last resource so
 * setChecked can swap to a check mark and back, and setLoading swaps that same icon for a progress
 * bar.
 */
package ru.telvolin.paysdkuikit.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.bumptech.glide.Glide
import ru.telvolin.paysdkuikit.R
import ru.telvolin.paysdkuikit.databinding.MtsPaySdkUikitCellBinding
import ru.telvolin.paysdkuikit.ext.drawable
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.ext.setSbpTokenOffset

class PaySdkUiKitCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflate eagerly in the layout editor, lazily at runtime
    private val bindingDelegate: ViewBindingProperty<ViewGroup, MtsPaySdkUikitCellBinding> = if (isInEditMode) {
        EagerViewBindingProperty(MtsPaySdkUikitCellBinding.inflate(LayoutInflater.from(context), this))
    } else {
        LazyViewBindingProperty(emptyVbCallback(), {
            MtsPaySdkUikitCellBinding.inflate(LayoutInflater.from(context), this)
        })
    }
    /**
     * At runtime the layout is inflated on the first read of binding. The init block below makes
     * that read, because the property initializers above it assign backing fields and do not run
     * the setters.
     */
    private val binding by bindingDelegate

    /**
     * Holds the last resource given to setRightResourceImage. It stays null until then, so
     * setChecked(false) falls back to resource 0.
     */
    private var rightImageResId: Int? = null
    private var isLoading: Boolean = false

    var isMasterAccount: Boolean = false
        set(value) {
            field = value
            binding.mtsPaySdkUiKitCellTextViewMasterAccount.visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    var isShowBottomRightBadge: Boolean = false
        set(value) {
            field = value
            binding.mtsPaySdkUiKitCellImageViewBottomRightBadgeImage.visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    /**
     * The getter returns the view's current text, so it yields "" rather than null after the
     * property was set to null. Both null and "" hide the view.
     */
    var title: String?
        get() = binding.mtsPaySdkUiKitCellTextViewTitle.text?.toString()
        set(value) {
            with(binding.mtsPaySdkUiKitCellTextViewTitle) {
                text = value
                visibility = if (value.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

    var subtitle: String?
        get() = binding.mtsPaySdkUiKitCellTextViewSubTitle.text?.toString()
        set(value) {
            with(binding.mtsPaySdkUiKitCellTextViewSubTitle) {
                text = value
                visibility = if (value.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

    /**
     * The value is formatted into the account-balance string, so the getter returns the whole
     * formatted text, not the value that was set. A null or empty value still writes the formatted
     * text but hides the view.
     */
    var caption: String?
        get() = binding.mtsPaySdkUiKitCellTextViewCaption.text.toString()
        set(value) {
            with(binding.mtsPaySdkUiKitCellTextViewCaption) {
                text = context.getString(R.string.mts_pay_sdk_uikit_account_balance, value)
                visibility = if (value.isNullOrEmpty()) {
                    GONE
                } else {
                    VISIBLE
                }
            }
        }

    var rightText: String?
        get() = binding.mtsPaySdkUiKitCellTextViewRightText.text.toString()
        set(value) {
            with(binding.mtsPaySdkUiKitCellTextViewRightText) {
                text = value
                visibility = if (value.isNullOrEmpty()) {
                    GONE
                } else {
                    VISIBLE
                }
            }
        }

    /**
     * Sets a drawable on the image container's foreground, drawn above the left image. Setting
     * false removes it.
     */
    var useLeftImageBorder: Boolean = false
        set(value) {
            field = value
            binding.mtsPaySdkUiKitCellImageContainer.foreground = if (value) {
                context.drawable(R.drawable.mts_pay_sdk_uikit_bg_bordered_cell)
            } else {
                null
            }
        }

    /**
     * Applied once at construction. Because this is the first access to binding, it also triggers
     * inflation at runtime.
     */
    init {
        binding.mtsPaySdkUiKitCellImageViewBottomRightBadgeImage.setSbpTokenOffset()
    }

    /**
     * Shows the standalone card image and hides the container with the left image. The URL is
     * loaded centered inside the view's bounds.
     */
    fun loadCardSkinImage(imageUrl: String) {
        binding.mtsPaySdkUiKitCellImageViewCardImage.visibility = View.VISIBLE
        binding.mtsPaySdkUiKitCellImageContainer.visibility = View.GONE
        Glide.with(this)
            .load(imageUrl)
            .centerInside()
            .into(binding.mtsPaySdkUiKitCellImageViewCardImage)
    }

    /**
     * A null URL goes to setLeftResourceImage with the placeholder. Otherwise the placeholder
     * shows while loading and stays if loading fails.
     */
    fun loadBaseImage(imageUrl: String?, placeholderResId: Int) {
        binding.mtsPaySdkUiKitCellImageViewCardImage.visibility = View.GONE
        binding.mtsPaySdkUiKitCellImageContainer.visibility = View.VISIBLE
        imageUrl?.let {
            Glide.with(this)
                .load(imageUrl)
                .centerInside()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(binding.mtsPaySdkUikitCellImageViewLeftImage)
        } ?: setLeftResourceImage(placeholderResId)
    }

    fun setLeftResourceImage(@DrawableRes imageId: Int) {
        binding.mtsPaySdkUiKitCellImageViewCardImage.visibility = View.GONE
        binding.mtsPaySdkUiKitCellImageContainer.visibility = View.VISIBLE
        // Cancels any Glide request still targeting the left image, so a slower URL load from
        // loadBaseImage cannot replace the resource set on the next line.
        Glide.with(this).clear(binding.mtsPaySdkUikitCellImageViewLeftImage)
        binding.mtsPaySdkUikitCellImageViewLeftImage.setImageResource(imageId)
    }

    /**
     * The resource is stored so setChecked(false) can restore it after the check mark was shown.
     */
    fun setRightResourceImage(@DrawableRes imageId: Int) {
        binding.mtsPaySdkUiKitCellImageViewRightIcon.setImageResource(imageId)
        rightImageResId = imageId
    }

    fun setBalanceColorResource(@ColorRes colorRes: Int) {
        binding.mtsPaySdkUiKitCellTextViewCaption.setTextColor(context.extPaySdkUIKitGetColor(colorRes))
    }

    fun setLoading(value: Boolean) {
        isLoading = value
        // INVISIBLE keeps the icon's space in the layout, while the progress bar uses GONE when
        // hidden. setRightIconVisibility writes the same icon visibility, so whichever call runs
        // last wins.
        binding.mtsPaySdkUiKitCellImageViewRightIcon.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.mtsPaySdkUiKitCellProgressBar.visibility = if (!isLoading) View.GONE else View.VISIBLE
    }

    fun setChecked(value: Boolean) {
        // Example: after setRightResourceImage(arrow), setChecked(true) shows the red check and
        // setChecked(false) shows the arrow again. If no right image was ever set, false passes 0
        // as the resource.
        val imgId = if (value) R.drawable.mts_pay_sdk_uikit_check_red else rightImageResId ?: 0
        binding.mtsPaySdkUiKitCellImageViewRightIcon.setImageResource(imgId)
    }

    fun setBadgeBottomRightResource(@DrawableRes drawableRes: Int) {
        binding.mtsPaySdkUiKitCellImageViewBottomRightBadgeImage.setImageResource(drawableRes)
    }

    fun setRightIconVisibility(isVisible: Boolean) {
        binding.mtsPaySdkUiKitCellImageViewRightIcon.extPaySdkViewSetVisible(isVisible)
    }

    fun setOnRightIconClickListener(listener: OnClickListener) {
        binding.mtsPaySdkUiKitCellImageViewRightIcon.setOnClickListener(listener)
    }
}
