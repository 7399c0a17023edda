package ru.telvolin.paysdkuikit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import com.google.android.material.snackbar.Snackbar
import ru.telvolin.paysdkuikit.databinding.MtsPaySdkUikitSnackbarViewBinding
import ru.telvolin.paysdkuikit.ext.dimen
import ru.telvolin.paysdkuikit.ext.drawable
import ru.telvolin.paysdkuikit.ext.extPaySdkUIKitGetColor
import ru.telvolin.paysdkuikit.granat.button.extensions.setOnSingleClickListener

/**
 * Класс, предоставляющий функционал для отображения Snackbar.
 * Позволяет создавать уведомления с иконками, сообщениями и действиями (кнопка или текстовое действие).
 *
 * @property rootView Родительское представление, в котором будет отображаться Snackbar.
 * @property bottomMargin Отступ снизу для Snackbar, по умолчанию из ресурсов.
 */
class PaySdkUiKitSnackbar(
    private val rootView: View,
    private val bottomMargin: Int = dimen(rootView.context, R.dimen.mts_pay_sdk_uikit_snackbar_view_bottom_margin).toInt()
) {
    private val context: Context = rootView.context
    /**
     * One binding is shared by every call on this instance. So each show method sets the
     * visibility, text and listener of every child again, and nothing from an earlier call carries
     * over.
     */
    private val binding: MtsPaySdkUikitSnackbarViewBinding = MtsPaySdkUikitSnackbarViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Отображает Snackbar с текстовым действием.
     *
     * @param icon Тип иконки (Success, Info, Warning, Error) или null, если иконка не нужна.
     * @param message Текст сообщения.
     * @param actionText Текст текстового действия.
     */
    fun showSnackbarTextAction(icon: NotificationIcon? = null, message: String, actionText: String) {
        // The message text is empty because the built-in text view is not used and the inflated
        // layout is shown in its place. LENGTH_INDEFINITE keeps the snackbar on screen until it is
        // dismissed.
        val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE)
        val layout = snackbar.view as Snackbar.SnackbarLayout

        binding.paySdkUiKitSnackbarImageViewIcon.visibility = if (icon != null) View.VISIBLE else View.GONE
        binding.paySdkUiKitSnackbarDivider.visibility = View.VISIBLE
        binding.paySdkUiKitSnackBarTextViewAction.visibility = View.VISIBLE
        binding.paySdkUiKitSnackBarTextViewAction.text = actionText
        binding.paySdkUiKitSnackbarIconButtonAction.visibility = View.GONE
        binding.paySdkUiKitSnackbarContainer.background = createGradientDrawable(R.color.mts_pay_sdk_uikit_background_inverted)

        icon?.let { binding.paySdkUiKitSnackbarImageViewIcon.setImageDrawable(getIcon(it)) }
        binding.paySdkUiKitSnackbarTextViewMessage.text = message

        binding.paySdkUiKitSnackBarTextViewAction.setOnSingleClickListener {
            snackbar.dismiss()
        }

        layout.apply {
            // Padding is zeroed so the custom layout fills the snackbar view edge to edge.
            setPadding(0, 0, 0, 0)
            // Index 0 puts the custom layout before the snackbar's default children.
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            addView(binding.root, 0)
            (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Only the bottom margin is replaced. The layout params are assigned back so the
                // new margin is applied.
                setMargins(leftMargin, topMargin, rightMargin, this@PaySdkUiKitSnackbar.bottomMargin)
            }.also { layoutParams = it }
        }

        // The view is transparent so only the rounded drawable on the container is visible.
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        snackbar.show()
    }

    /**
     * Отображает Snackbar с кнопкой действия.
     *
     * @param icon Тип иконки (Success, Info, Warning, Error) или null, если иконка не нужна.
     * @param message Текст сообщения.
     * @param action Лямбда, выполняемая при нажатии на кнопку.
     */
    fun showSnackbarButtonAction(icon: NotificationIcon? = null, message: String, action: () -> Unit) {
        val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE)
        val layout = snackbar.view as Snackbar.SnackbarLayout

        binding.paySdkUiKitSnackbarImageViewIcon.visibility = if (icon != null) View.VISIBLE else View.GONE
        binding.paySdkUiKitSnackbarDivider.visibility = View.VISIBLE
        binding.paySdkUiKitSnackBarTextViewAction.visibility = View.GONE
        binding.paySdkUiKitSnackbarIconButtonAction.visibility = View.VISIBLE
        binding.paySdkUiKitSnackbarContainer.background = createGradientDrawable(R.color.mts_pay_sdk_uikit_background_inverted)

        icon?.let { binding.paySdkUiKitSnackbarImageViewIcon.setImageDrawable(getIcon(it)) }
        binding.paySdkUiKitSnackbarTextViewMessage.text = message

        // The snackbar is dismissed before the caller's action runs.
        binding.paySdkUiKitSnackbarIconButtonAction.setOnSingleClickListener {
            snackbar.dismiss()
            action.invoke()
        }

        layout.apply {
            setPadding(0, 0, 0, 0)
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
            addView(binding.root, 0)
            (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMargins(leftMargin, topMargin, rightMargin, this@PaySdkUiKitSnackbar.bottomMargin)
            }.also { layoutParams = it }
        }

        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        snackbar.show()
    }

    /**
     * Создает Drawable с указанным цветом фона и закругленными углами.
     *
     * @param color Ресурс цвета для фона Drawable.
     * @return GradientDrawable с заданными параметрами.
     */
    private fun createGradientDrawable(@ColorRes color: Int): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The dimension is already in pixels, so it is used as the radius directly.
            cornerRadius = dimen(context, R.dimen.mts_pay_sdk_uikit_snackbar_view_corner_radius)
            setColor(context.extPaySdkUIKitGetColor(color))
        }
    }

    /**
     * Возвращает Drawable для иконки указанного типа.
     *
     * @param icon Тип иконки из перечисления NotificationIcon.
     * @return Drawable иконки.
     */
    private fun getIcon(icon: NotificationIcon): Drawable? {
        // This `when` covers every enum value, so each new icon type must have a branch here.
        return when (icon) {
            NotificationIcon.SUCCESS -> drawable(context, R.drawable.mts_pay_sdk_uikit_ic_toast_success2)
            NotificationIcon.INFO -> drawable(context, R.drawable.mts_pay_sdk_uikit_ic_toast_info2)
            NotificationIcon.WARNING -> drawable(context, R.drawable.mts_pay_sdk_uikit_ic_toast_warning2)
            NotificationIcon.ERROR -> drawable(context, R.drawable.mts_pay_sdk_uikit_ic_toast_error2)
        }
    }

    /**
     * Перечисление типов иконок для уведомлений.
     */
    enum class NotificationIcon {
        SUCCESS, INFO, WARNING, ERROR
    }
}
