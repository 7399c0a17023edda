/*
 * Exposes the player views and overlays from a layout inflated directly into a caller's container.
 * That container serves as the root, so getRoot returns the parent given to inflate. bind resolves
 * the five ids in the order cloud, exo, archive layout, overlay, touch overlay, and stops at the
 * first one that is absent.
 */
package ru.dortavo.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zentarix.sdk.player.iv.IvVideoLayout;
import com.calvinex.ui.CloudPlayerView;

import ru.dortavo.smarthome.R;

/**
 * Holds the ExoPlayer, VXG cloud and Zentarix archive player views together with their overlays.
 * bind fails unless the layout holds every one of them.
 */
public final class ViewVideoPlayerBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because whatever container bind receives is stored
   * as is, without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CloudPlayerView cloudPlayerView;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final IvVideoLayout zentarixArchivePlayerLayout;

  @NonNull
  public final ConstraintLayout playerOverlayLayout;

  /**
   * Looked up only as View, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View playerTouchOverlay;

  private ViewVideoPlayerBinding(@NonNull View rootView, @NonNull CloudPlayerView cloudPlayerView,
      @NonNull PlayerView exoPlayerView, @NonNull IvVideoLayout zentarixArchivePlayerLayout,
      @NonNull ConstraintLayout playerOverlayLayout, @NonNull View playerTouchOverlay) {
    this.rootView = rootView;
    this.cloudPlayerView = cloudPlayerView;
    this.exoPlayerView = exoPlayerView;
    this.zentarixArchivePlayerLayout = zentarixArchivePlayerLayout;
    this.playerOverlayLayout = playerOverlayLayout;
    this.playerTouchOverlay = playerTouchOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this guard rejects a null parent with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent, and bind then searches
    // parent, so the bound views end up inside the caller's container.
    inflater.inflate(R.layout.view_video_player, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoPlayerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.cloud_player_view;
      CloudPlayerView cloudPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlayerView == null) {
        break missingId;
      }

      id = R.id.exo_player_view;
      PlayerView exoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.zentarix_archive_player_layout;
      IvVideoLayout zentarixArchivePlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (zentarixArchivePlayerLayout == null) {
        break missingId;
      }

      id = R.id.player_overlay_layout;
      ConstraintLayout playerOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerOverlayLayout == null) {
        break missingId;
      }

      id = R.id.player_touch_overlay;
      View playerTouchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (playerTouchOverlay == null) {
        break missingId;
      }

      // Unlike the layout-rooted bindings, no cast is applied to rootView, so any View passed to
      // bind is accepted as the root.
      return new ViewVideoPlayerBinding(rootView, cloudPlayerView, exoPlayerView,
          zentarixArchivePlayerLayout, playerOverlayLayout, playerTouchOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
