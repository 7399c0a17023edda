package ru.telvolin.support_chat

import androidx.core.view.WindowInsetsCompat

/**
 * Выставляет нижний отступ контейнера чата по видимости системных панелей
 */
class InsetsPaddingListener(
    private val visiblePadding: Int,
    private val hiddenPadding: Int,
    private val owner: ChatFragment
) : (WindowInsetsCompat) -> Unit {
    override fun invoke(insets: WindowInsetsCompat) {
        // Определяем видимость навигационной панели и клавиатуры
        val isNavigationBarVisible = insets.isVisible(WindowInsetsCompat.Type.navigationBars())
        // A visible keyboard alone selects visiblePadding. For example, with visible 16 and hidden
        // 0, keyboard open and nav bar hidden give 16.
        val isKeyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime())

        // Если видна навигационная панель или клавиатура, используем visiblePadding,
        // иначе hiddenPadding
        val paddingBottom = if (isNavigationBarVisible || isKeyboardVisible) {
            visiblePadding
        } else {
            hiddenPadding
        }
        // Применяем рассчитанный отступ
        val view = owner.binding.chatContainer
        // Only the bottom padding changes. Left, top and right keep the view's current values.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom)
    }
}
