/*
 * Connects PlaybarFragment to its inflated layout: the constructor looks up six views into the
 * fragment's fields and attaches click listeners that forward to onSkipClicked, onPlaybackClicked
 * and onInfoClicked, and unbind reverses all of that. The three view fields remember the clicked
 * views so their listeners can be removed later. A binding can be unbound only once.
 */
package com.sylerio.guacamole.playback.playbar.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.core.view.PlaybackButton;
import com.global.core.view.StyledViewSwitcher;
import com.global.ui_components.progressbar.LoadingProgressBar;
import com.sylerio.guacamole.R;

public class PlaybarFragment_ViewBinding implements Unbinder {
  private PlaybarFragment target;

  /**
   * Holds the skip view so unbind can detach its click listener.
   */
  private View view2131362866;

  private View view2131362744;

  private View view2131362745;

  @UiThread
  public PlaybarFragment_ViewBinding(final PlaybarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or has the wrong type, so the layout
    // must contain every one of these views.
    target.mImageSwitcher = Utils.findRequiredViewAsType(source, R.id.album_switcher, "field 'mImageSwitcher'", StyledViewSwitcher.class);
    target.mTitleSwitcher = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleSwitcher'", StyledViewSwitcher.class);
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitleView'", TextView.class);
    target.mBufferIndicator = Utils.findRequiredViewAsType(source, R.id.buffer_indicator, "field 'mBufferIndicator'", LoadingProgressBar.class);
    target.mPlaybackButton = Utils.findRequiredViewAsType(source, R.id.playback_button, "field 'mPlaybackButton'", PlaybackButton.class);
    // The skip view is both a field and a click target, so it is found once without a type, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.skip, "field 'mSkipView' and method 'onSkipClicked'");
    target.mSkipView = Utils.castView(view, R.id.skip, "field 'mSkipView'", ImageView.class);
    view2131362866 = view;
    // ButterKnife's debouncing listener ignores a click arriving too soon after another, so quick
    // repeated taps do not each reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.playback_layout, "method 'onPlaybackClicked'");
    view2131362744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaybackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.playbar, "method 'onInfoClicked'");
    view2131362745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaybarFragment target = this.target;
    // The target is cleared first, so a second unbind throws IllegalStateException instead of
    // touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageSwitcher = null;
    target.mTitleSwitcher = null;
    target.mSubtitleView = null;
    target.mBufferIndicator = null;
    target.mPlaybackButton = null;
    target.mSkipView = null;

    // Detaching the listeners stops the views from calling into the fragment through the anonymous
    // listener classes after unbinding.
    view2131362866.setOnClickListener(null);
    view2131362866 = null;
    view2131362744.setOnClickListener(null);
    view2131362744 = null;
    view2131362745.setOnClickListener(null);
    view2131362745 = null;
  }
}
