/*
 * Declares a string-keyed bitmap cache with lookup, presence test and store; get may return null,
 * and put needs non-null arguments.
 */
package ru.telvolin.sso.usecases;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageCache {
	@Nullable
	public Bitmap get(@NotNull String key);
	
	public boolean contains(@NotNull String key);
	
	public void put(@NotNull String key, @NotNull Bitmap bitmap);
}
