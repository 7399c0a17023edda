package ru.telvolin.sso.webfromapp.data

/** The web challenge endpoint of the sign-in server (see HttpAuthClient). */
interface ChallengeApi
