/*
 * Page-change listener for the onboarding pager. While the pager scrolls from the second-to-last
 * page to the last, it fades skip and next out and done in. When a page is selected, it moves
 * whichever button should receive clicks to the top of the shared container.
 */
package com.sylerio.guacamole.onboarding.views;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylerio.guacamole.R;

class OnboardingButtonSwitcher extends ViewPager.SimpleOnPageChangeListener {
   @BindView(R.id.skip) View mSkipButton;
   @BindView(R.id.next) View mNextButton;
   @BindView(R.id.done) View mDoneButton;

   @BindView(R.id.button_container) FrameLayout mButtonContainer;

   private final int mSecondLastPagePos;

   OnboardingButtonSwitcher(View rootView, int pageCount) {
      // For 4 pages this is 2, the index just before the last page. With one page it is -1, so no
      // fade runs and done is made clickable on selection.
      mSecondLastPagePos = pageCount - 2;
      ButterKnife.bind(this, rootView);
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // positionOffset goes from 0 to 1 while scrolling toward the next page; at 0.25, skip and
      // next have alpha 0.75 and done has alpha 0.25.
      if (position == mSecondLastPagePos) {
         mSkipButton.setAlpha(1 - positionOffset);
         mNextButton.setAlpha(1 - positionOffset);
         mDoneButton.setAlpha(positionOffset);
      }
   }

   @Override
   public void onPageSelected(int position) {
      if (position <= mSecondLastPagePos) {
         makeClickable(mNextButton);
      }
      else {
         makeClickable(mDoneButton);
      }
   }

   // Re-adding the button puts it on top of the container so it receives the clicks
   private void makeClickable(View button) {
      mButtonContainer.removeView(button);
      mButtonContainer.addView(button);
   }
}
