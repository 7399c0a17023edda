/*
 * Converts a map to a Bundle via bundleOf over its entries.
 */
package ru.telvolin.sso.utils

import android.os.Bundle

import androidx.core.os.bundleOf

fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())
