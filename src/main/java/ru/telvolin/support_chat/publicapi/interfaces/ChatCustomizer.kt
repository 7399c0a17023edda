package ru.telvolin.support_chat.publicapi.interfaces

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import ru.telvolin.support_chat.publicapi.TransitionAnimationConfig

/**
 * Этот интерфейс доступен в этом модуле для внешних разработчиков<br></br>
 * Интерфейс предоставляет возможность внутределить внешний вид ресурсов компонента<br></br>
 * При передаче значений null будут использованы дефолтные значения ресурсов
 */
@Keep
interface ChatCustomizer {

    /**
     * иконка оператора
     */
    val operatorIcon: Drawable?
        get() = null

    /**
     * background сообщения от оператора
     */
    val operatorBubbleBackground: Drawable?
        get() = null

    /**
     * Настройка фона чата
     */
    val chatBackground: Drawable?
        get() = null

    /**
     * Кастомизация иконки кнопки возврата к предыдущему фрагменту
     */
    val backIcon: Drawable?
        get() = null

    /**
     * Настройка анимации переходов между экранами
     */
    val navigationAnimationConfig: TransitionAnimationConfig?
        get() = null

    /**
     * Unlike the members above, this one is not nullable, so it has no null meaning "use the
     * default". It returns false unless an implementation overrides the getter.
     */
    val isStatePrimaryForModalCardPrimaryButton: Boolean
        get() = false
}
