package ru.telvolin.design

import androidx.fragment.app.Fragment

/**
 * The private constructor means this class is never instantiated and only groups Builder and TAG.
 */
class MTSModalPage private constructor() {

    /**
     * Every setter mutates this instance and returns it, so chained calls and a held reference
     * share state. Being a data class, it also gets copy(), which can fork a preset.
     */
    data class Builder(
        private var title: String = "",
        private var subtitle: String = "",
        private var showCloseIcon: Boolean = false,
        private var forceTitle: Boolean = false,
        private var isCancelable: Boolean = true,
        private var isMultiState: Boolean = false,
        private var keepHeightStable: Boolean = false,
        private var heightRatio: Float = 1.0f,
        private var isHandleVisible: Boolean = false,
        private var isBlurButtonsAvailable: Boolean = true,
        private var backgroundColor: Int? = null,
        private var fragment: Fragment? = null,
        private var backgroundState: BackgroundState = BackgroundState.DIM,
        private var needStatusBarAnimation: Boolean = true
    ) {

        /**
         * Устанавливает заголовок модалки.
         * @param title строковый заголовок
         */
        fun title(title: String) = apply { this.title = title }

        /**
         * Устанавливает режим, когда заголовок модалки остаётся видимым.
         * @param force принудительно показывать заголовок
         */
        fun forceTitle(force: Boolean) = apply { this.forceTitle = force }

        /**
         * Устанавливает текст под заголовком.
         * @param subtitle строковый subtitle
         */
        fun subtitle(subtitle: String) = apply { this.subtitle = subtitle }

        /**
         * Устанавливает отображение крестика для закрытия модалки
         * true - показать иконку закрытия
         * false - НЕ показывать иконку закрытия
         */
        fun showCloseIcon(showCloseIcon: Boolean) = apply {
            this.showCloseIcon = showCloseIcon
        }
        fun isCancelable(isCancelable: Boolean) = apply {
            this.isCancelable = isCancelable
        }

        /**
         * Устанавливает режим модалки, когда она имеет несколько состояний
         * true - модалка может быть множно разворачиваема и сворачиваема
         * false - модалка открывается на одной высоте
         */
        fun isMultiState(isMultiState: Boolean) = apply {
            this.isMultiState = isMultiState
        }

        /**
         * Устанавливает видимость хендла модалки (небольшой полоски сверху). По умолчанию хендл НЕ отображается.
         * true - отоабражать хэндл
         * false - НЕ отоабражать хэндл
         */
        fun isHandleVisible(isVisible: Boolean) = apply {
            this.isHandleVisible = isVisible
        }

        /**
         * Устаревший аналог [keepHeightStable].
         */
        @Deprecated(
            message = "Используйте параметр keepHeightStable в связке с heightRatio",
            replaceWith = ReplaceWith("keepHeightStable", "ru.telvolin.design.MTSModalPage.keepHeightStable")
        )
        fun isFullScreen(isFullScreen: Boolean) = apply {
            // This writes the same field as keepHeightStable, so whichever of the two is called
            // last wins.
            this.keepHeightStable = isFullScreen
        }

        /**
         * Подрубает режим стабильной модалки, которая всегда стоит на месте
         */
        fun keepHeightStable(keepHeightStable: Boolean) = apply {
            this.keepHeightStable = keepHeightStable
        }

        /**
         * Устанавливает высоту модалки в виде коэффициента от экрана. Необходимо закинуть значение в промежутке от
         * 0 до 1
         * @param heightRatio кэфиэинт высоты
         */
        fun heightRatio(heightRatio: Float) = apply {
            // Values outside 0..1, and NaN, throw IllegalArgumentException before the assignment,
            // so the previous ratio stays. For example, 0.5f is stored, while 1.2f throws and 1.0f
            // is kept.
            require(heightRatio in 0.0f..1.0f) { "Значение heightRatio должно быть в пределах 0..1" }
            this.heightRatio = heightRatio
        }

        /**
         * Устанавливает эффект размытия области под кнопками.
         * true - размываем область под кнопками
         * false - не размываем область под кнопками
         */
        fun isBlurButtonsAvailable(isAvailable: Boolean) = apply {
            this.isBlurButtonsAvailable = isAvailable
        }

        /**
         * Устанавливает цвет фона модалки.
         */
        fun backgroundColor(backgroundColor: Int?) = apply {
            // Passing null keeps the default state with no color set.
            this.backgroundColor = backgroundColor
        }

        fun backgroundState(state: BackgroundState) = apply {
            this.backgroundState = state
        }

        fun needStatusBarAnimation(value: Boolean) = apply {
            this.needStatusBarAnimation = value
        }

        /**
         * The fragment stays null unless this is called, and no setter clears it again.
         */
        fun fragment(fragment: Fragment) = apply { this.fragment = fragment }

        /**
         * Each call creates a new fragment from the current field values. The builder stays usable
         * afterwards, and any Fragment passed in is handed to every result.
         */
        fun build(): MTSModalPageFragment {
            return MTSModalPageFragment(
                title = title,
                subtitle = subtitle,
                showCloseIcon = showCloseIcon,
                forceTitle =forceTitle,
                isCancelable = isCancelable,
                isMultiState = isMultiState,
                keepHeightStable = keepHeightStable,
                heightRatio = heightRatio,
                isHandleVisible = isHandleVisible,
                isBlurButtonsAvailable = isBlurButtonsAvailable,
                backgroundColor = backgroundColor,
                fragment = fragment,
                backgroundState = backgroundState,
                needStatusBarAnimation = needStatusBarAnimation
            )
        }
    }

    companion object {
        /**
         * This is the fully qualified class name, since a top-level class always has a canonical
         * name.
         */
        val TAG = MTSModalPage::class.java.canonicalName
    }
}
