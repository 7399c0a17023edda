package ru.telvolin.sso.account.manager

/** SDK state kept with the account data (e.g. the avatar sync time). */
class AccountRepository(val storage: SsoAccountManager)
