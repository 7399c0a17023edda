package ru.telvolin.sso.webfromapp.usecases

import ru.telvolin.sso.webfromapp.data.ChallengeApi

/** Checks that a web challenge id is still open (the request itself is made by ChallengeAccountViewModel). */
class ValidateChallengeIdUseCase(val challengeApi: ChallengeApi)
