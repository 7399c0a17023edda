/*
 * State a host needs to drive a next button: enabled flag and text.
 */
package ru.landedex.sossdk.fragments

import kotlinx.coroutines.flow.StateFlow

interface NextController {
  val nextEnabled: StateFlow<Boolean>
  val nextText: StateFlow<String>
}
