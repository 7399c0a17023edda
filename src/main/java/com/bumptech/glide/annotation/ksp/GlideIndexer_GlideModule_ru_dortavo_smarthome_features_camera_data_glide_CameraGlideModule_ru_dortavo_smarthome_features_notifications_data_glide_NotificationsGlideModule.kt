/*
 * Declares a public class with no body, members or supertype.
 */
package com.bumptech.glide.annotation.ksp

public class GlideIndexer_GlideModule_ru_dortavo_smarthome_features_camera_data_glide_CameraGlideModule_ru_dortavo_smarthome_features_notifications_data_glide_NotificationsGlideModule
