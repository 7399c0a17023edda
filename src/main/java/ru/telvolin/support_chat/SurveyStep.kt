package ru.telvolin.support_chat

/** Page of the survey view: the 0..10 scale, the answer list, then the thanks page. */
enum class SurveyStep { TEN_SCORES, ANSWER_LIST, GRATITUDE }
