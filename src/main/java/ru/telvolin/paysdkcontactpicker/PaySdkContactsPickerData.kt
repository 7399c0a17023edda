package ru.telvolin.paysdkcontactpicker

/**
 * Класс - результат при обработке скрина контактной книги
 * Содержит в себе - имя контакта
 * номер телефона
 * uri на аватарку
 */
class PaySdkContactsPickerData(
    val name: String,
    val phone: String,
    val imageUri: String?,
)
