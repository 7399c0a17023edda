package ru.telvolin.sso.account.manager

/** The account data store used for tokens and SDK settings. */
typealias TokenManager = SsoAccountManager
