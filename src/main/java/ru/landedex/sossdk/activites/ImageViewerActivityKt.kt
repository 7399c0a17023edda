/*
 * Launches the image viewer with a shared-element scene transition from a chosen view.
 */
@file:JvmName("ImageViewerActivityKt")

package ru.landedex.sossdk.activites

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity

/**
 * KEY_TRANSITION must match the transition name ImageViewerActivity gives its content view, so the
 * passed view morphs into the viewer.
 */
internal fun ActivityResultLauncher<ImageViewerIn>.launch(activity: FragmentActivity, input: ImageViewerIn, transition: View) = launch(
    input,
    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transition, KEY_TRANSITION),
)

private const val KEY_IMAGE = "ru.landedex.sossdk.activites.KEY_IMAGE"
private const val KEY_TRANSITION = "ru.landedex.sossdk.activites.KEY_TRANSITION"
