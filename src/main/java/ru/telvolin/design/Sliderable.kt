package ru.telvolin.design

/**
 * Интерфейс с методами для обратного вызова [Slider] из внутренних компонентов
 */
internal interface Sliderable {

    /**
     * Действие после изменения отображения label-бегунка
     * @see SliderLabel
     */
    fun onLabelChanged()

    /**
     * Действие после изменения отображения поля ввода
     * @see SliderInput
     */
    fun onShowInputChange()

    /**
     * Действие после изменения значения из поля
     * @see SliderLabel
     */
    fun onFromChanged()

    /**
     * Действие после изменения значения до поля
     * @see [SliderLabel]
     */
    fun onToChanged()

    /**
     * Действие после изменения отображения суффикса
     * @see SliderInput
     */
    fun onInputSuffixChanged()
}
