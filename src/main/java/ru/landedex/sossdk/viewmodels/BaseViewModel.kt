package ru.landedex.sossdk.viewmodels

/**
 * Базовый интерфейс для связи уровня бизнес логики и уровня UI
 */
interface BaseViewModel<T>: Identifiable, Changeable<T>
