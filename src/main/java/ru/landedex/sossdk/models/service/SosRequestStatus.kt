package ru.landedex.sossdk.models.service

import com.google.gson.annotations.SerializedName

/**
 * Gson parses these wire names. Constants can be renamed freely, but changing a SerializedName
 * string breaks parsing. Gson turns an unknown name into null, which is why status fields are
 * nullable.
 */
enum class SosRequestStatus {
    /**
     * Уточнение адреса объекта
     */
    @SerializedName("ClarifyingAddress")
    CLARIFYING_ADDRESS,

    /**
     * Выбор вида правоустанавливающих документов
     */
    @SerializedName("ChoosingOwnershipDocsKind")
    CHOOSING_OWNERSHIP_DOCS_KIND,

    /**
     * Ввод данных по правоустанавливающим документам
     */
    @SerializedName("ProvidingOwnershipDocs")
    PROVIDING_OWNERSHIP_DOCS,

    /**
     * Данные из паспорта
     */
    @SerializedName("ProvidingPassport")
    PROVIDING_PASSPORT,

    /**
     * Данные по адресу регистрации
     */
    @SerializedName("ProvidingLegalAddress")
    PROVIDING_LEGAL_ADDRESS,

    /**
     * Контактные данные
     */
    @SerializedName("ProvidingContacts")
    PROVIDING_CONTACTS,

    /**
     * Пользовательское соглашение
     */
    @SerializedName("ReviewingTermsOfService")
    REVIEWING_TERMS_OF_SERVICE,

    @SerializedName("AcquiringConfirmation")
    ACQUIRING_CONFIRMATION,

    /**
     * Проверка телефона
     */
    @SerializedName("CheckingPhone")
    CHECKING_PHONE,

    /**
     * Ждем подтверждения проверки документов
     */
    @SerializedName("VerifyingDocs")
    VERIFYING_DOCS,

    /**
     * Услуга недоступна
     */
    @SerializedName("ServiceNotAvailable")
    SERVICE_NOT_AVAILABLE,

    /**
     * Проверка документов произошла с ошибкой
     */
    @SerializedName("DocsError")
    DOCS_ERROR,

    /**
     * Документы проверены успешно
     */
    @SerializedName("DocsVerified")
    DOCS_VERIFIED,

    /**
     * Услуга подключена
     */
    @SerializedName("ServiceConnected")
    SERVICE_CONNECTED
}
