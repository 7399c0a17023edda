/*
 * Wraps a FragmentActivity in a provider that returns it as an AppCompatActivity only when it is
 * one, else null.
 */
package com.briletec.ui.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

internal class AppCompatActivityCast(private val activity: FragmentActivity) : (() -> AppCompatActivity?) {
    override fun invoke(): AppCompatActivity? {
        return if (activity is AppCompatActivity) activity else null
    }
}
