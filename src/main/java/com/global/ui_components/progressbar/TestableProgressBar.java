/*
 * Every constructor forwards to the matching ProgressBar constructor and then calls init(), so the
 * drawable swap applies however the view is created, whether from code or from layout XML.
 */
package com.global.ui_components.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.global.guacamole.TestShunter;
import com.global.ui_components.R;

/**
 * Progress bar that swaps its indeterminate drawable for a static one while
 * running under instrumentation tests.
 */
public class TestableProgressBar extends ProgressBar {
  public TestableProgressBar(Context context) {
    super(context);
    init();
  }

  public TestableProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TestableProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * This runs after super has applied any indeterminate drawable from XML attributes or the style,
   * so under instrumentation it overwrites that drawable; otherwise the view is left unchanged.
   */
  private void init() {
    if (TestShunter.isInInstrumentationTest()) {
      setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.placeholder_album_global));
    }
  }
}
