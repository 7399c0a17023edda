package ru.telvolin.paysdk.domain.analytics

/**
 * Коды типов событий метрики.
 */
object MTSPayMetricCodeType {
    /**
     * Событие закрытия шторки.
     */
    const val CODE_TYPE_2 = 2

    /**
     * Нажатие на «Изменить услугу».
     */
    const val CODE_TYPE_5 = 5

    /**
     * Успешное завершение операции из раздела.
     */
    const val CODE_TYPE_7 = 7

    /**
     * Вызов платежа через „Быструю оплату“.
     */
    const val CODE_TYPE_9 = 9

    /**
     * Аналитика для оплаты. Начало загрузки баннера.
     */
    const val CODE_TYPE_12 = 12

    /**
     * Логирование Base64 изображения из баннера.
     */
    const val CODE_TYPE_13 = 13

    /**
     * Событие при изменении способа оплаты.
     */
    const val CODE_TYPE_17 = 17

    /**
     * Событие на кнопку «Изменить выбранный способ оплаты».
     */
    const val CODE_TYPE_18 = 18

    /**
     * CodeType для отображения списка способов оплаты в старом дизайне.
     */
    const val CODE_TYPE_22 = 22

    /**
     * CodeType для отображения списка сервисов в старом дизайне.
     */
    const val CODE_TYPE_23 = 23

    /**
     * CodeType для отображения платежа.
     * Следующие события:
     * 	- show_error_page
     * 	- show_success
     *  - show_load
     */
    const val CODE_TYPE_24 = 24

    /**
     * CodeType для событий по скрытию невалидных способов оплаты в списке:{сохраненные карты/ввод номера карты/другие способы оплаты} при условии, что хотя бы 1 способ оплаты отображается.
     * Следующие события:
     * 	- hide_card
     * 	- hide_tool
     */
    const val CODE_TYPE_25 = 25

    /**
     * Each name embeds its number, so CODE_TYPE_26 must keep the value 26, and changing a value
     * means renaming too. Being const, these values are copied into calling code at compile time,
     * so edits need dependent modules rebuilt.
     */
    const val CODE_TYPE_26 = 26

    /**
     * CodeType для обработки действий непосредственно связанных с анимацией загрузки.
     */
    const val CODE_TYPE_27 = 27

    /**
     * CodeType для обработки действий непосредственно связанных с ошибками интернет-соединения.
     */
    const val CODE_TYPE_28 = 28

    /**
     * Ошибка валидации полей на экране пополнения счета - Неверный номер телефона.
     * CodeType: 29
     * Event: Ошибка валидации
     * SCREEN: attTechnicalWorksInit, topUpAccountInit, cardAdd.
     */
    const val CODE_TYPE_29 = 29

    /**
     * Ошибка валидации полей на экране пополнения счета - Неверный номер счета.
     * CodeType: 30
     * Event: Ошибка валидации
     * SCREEN: attTechnicalWorksInit, topUpAccountInit, cardAdd.
     */
    const val CODE_TYPE_30 = 30

    /**
     * Codes 33 to 39 run consecutively, while the list as a whole is sparse: 31, 32, 40 and 41 are
     * not defined here. Reusing a number already taken would make two events indistinguishable
     * once they are sent.
     */
    const val CODE_TYPE_33 = 33
    const val CODE_TYPE_34 = 34
    const val CODE_TYPE_35 = 35
    const val CODE_TYPE_36 = 36
    const val CODE_TYPE_37 = 37
    const val CODE_TYPE_38 = 38
    const val CODE_TYPE_39 = 39

    /**
     * Инициализация sdk -> Создаем результат с ошибкой, если не удалось проинициализировать sdk. Можно сходить в doOnFailure().
     */
    const val CODE_TYPE_42 = 42

    /**
     * Аналитика на ошибку использования сдка в рамках текущего продукта (по локальным локализованным скринам).
     */
    const val CODE_TYPE_43 = 43

    /**
     * Событие при открытии списка платежных методов в новом дизайне
     */
    const val CODE_TYPE_45 = 45

    /**
     * Событие при изменении способа оплаты в новом дизайне
     */
    const val CODE_TYPE_46 = 46

    /**
     * Действие пользователя на некорректное поведение приложения
     */
    const val CODE_TYPE_47 = 47

    /**
     * Переход по клике на предустановленную карту(В этом месте переходим сразу к платежу)
     */
    const val CODE_TYPE_48 = 48

    /**
     * При открытии экрана ввода нового способа оплаты.
     */
    const val CODE_TYPE_50 = 50

    /**
     *  Действие пользователя с кнопкой системы "Назад"
     */
    const val CODE_TYPE_52 = 52

    /**
     * Тап на кнопку повтора запроса к серверу в момент запуска
     */
    const val CODE_TYPE_53 = 53

    /**
     * Тап на крестик в диалоге выбора сохраненной карты
     */
    const val CODE_TYPE_55 = 55

    /**
     * Тап на кнопку "Другая карта" в диалоге выбора сохраненной карты
     */
    const val CODE_TYPE_56 = 56

    /**
     * Событие при ошибке отправки аналитики на сервер.
     */
    const val CODE_TYPE_60 = 60

    /**
     * Событие при вызове открытия шторки сдк.
     */
    const val CODE_TYPE_61 = 61

    /**
     * Событие при показе баннера мтс деньги в google pay.
     */
    const val CODE_TYPE_62 = 62

    /**
     * Sits between the Google Pay banner code 62 and code 64. A new code should take a value not
     * yet listed anywhere in this object, and CODE_TYPE_MINUS_1 stays reserved for an unknown
     * event, so no real event may use -1.
     */
    const val CODE_TYPE_63 = 63

    /**
     * Событие при открытии шторки мтс деньги.
     */
    const val CODE_TYPE_64 = 64

    /**
     * Событие при выборе банка из списка на шторке мтс деньги.
     */
    const val CODE_TYPE_65 = 65

    /**
     * Событие "При экране с итоговой суммой к оплате".
     */
    const val CODE_TYPE_68 = 68

    /**
     * Событие неизвестно.
     */
    const val CODE_TYPE_MINUS_1 = -1
}
