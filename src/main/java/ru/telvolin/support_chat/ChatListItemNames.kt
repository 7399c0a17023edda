package ru.telvolin.support_chat

/** The survey question row of the chat list, under the name the survey view uses. */
typealias SurveyItem = Survey

/** A bot suggestion button (its text and optional link), under the names its callers use. */
typealias BotButtonData = BotButton
typealias BotButtonResponse = BotButton

/** A transfer's progress in percent (0-100); [Progress] holds its helpers. */
typealias UploadProgress = Int
