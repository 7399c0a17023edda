/*
 * Looks up an appeal by its string key through the repository's DAO delegate.
 */
package ru.telvolin.support_chat

private suspend fun AppealRepository.findAppeal(it: String) = appealDaoDelegate.findAppeal(it)
