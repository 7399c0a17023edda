/*
 * Holds the fragment-result key that makes ContactsFragment focus its phone field.
 */
@file:JvmName("ContactsFragmentKt")

package ru.landedex.sossdk.fragments

const val REQ_FOCUS_ON_PHONE = "REQ_FOCUS_ON_PHONE"
