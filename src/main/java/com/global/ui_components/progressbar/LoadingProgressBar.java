package com.global.ui_components.progressbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Progress bar that fades in and out instead of appearing and disappearing at once.
 */
public class LoadingProgressBar extends TestableProgressBar {
  private static final long FADE_DURATION_MS = 200;

  public LoadingProgressBar(Context context) {
    super(context);
  }

  public LoadingProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void animateShow() {
    // Cancelling drops a running hide before it can make the bar invisible.
    animate().cancel();
    if (getVisibility() != VISIBLE) {
      setAlpha(0f);
      setVisibility(VISIBLE);
    }
    animate().alpha(1f).setDuration(FADE_DURATION_MS);
  }

  public void animateHide() {
    animate().cancel();
    if (getVisibility() != VISIBLE) {
      return;
    }
    animate().alpha(0f).setDuration(FADE_DURATION_MS).withEndAction(() -> setVisibility(INVISIBLE));
  }
}
