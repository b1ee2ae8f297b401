/*
 * Feeds a ViewPager four fixed onboarding pages, building each page view on demand and removing it
 * when the pager discards it.
 */
package com.sylerio.guacamole.onboarding.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.sylerio.guacamole.R;

/**
 * The onboarding pages, each an OnboardingPageLayout inflated from its page layout.
 */
class OnboardingPageAdapter extends PagerAdapter {

   /**
    * Array order is page order, and getCount follows its length, so adding a layout here adds a
    * page.
    */
   private static final int[] PAGE_LAYOUTS = {
         R.layout.onboarding_page_1,
         R.layout.onboarding_page_2,
         R.layout.onboarding_page_3,
         R.layout.onboarding_page_4
   };

   @Override
   public int getCount() {
      return PAGE_LAYOUTS.length;
   }

   @NonNull
   @Override
   public Object instantiateItem(@NonNull ViewGroup container, int position) {
      OnboardingPageLayout page = new OnboardingPageLayout(container.getContext(), PAGE_LAYOUTS[position]);
      container.addView(page);
      return page;
   }

   @Override
   public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
   }

   @Override
   public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      // Each page view is its own key object, so identity comparison matches a view to its page.
      return view == object;
   }
}
