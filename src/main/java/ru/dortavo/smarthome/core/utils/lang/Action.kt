package ru.dortavo.smarthome.core.utils.lang

/** Что-то "экшенобразное" */
interface Action
