/*
 * Shows the onboarding pages in a ViewPager with a circle page indicator, a parallax page
 * transform and a listener that swaps the skip and next buttons for done near the end. Leaving by
 * skip or done stores the onboarding-done flag in Preferences and opens MainActivity.
 */
package com.sylerio.guacamole.onboarding.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.global.guacamole.storage.Preferences;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.main.views.MainActivity;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

public class OnboardingActivity extends AppCompatActivity {

   @BindView(R.id.view_pager) ViewPager mViewPager;
   @BindView(R.id.page_indicator) CirclePageIndicator mPageIndicator;

   @Inject Preferences mPreferences;

   private final OnboardingPageAdapter mAdapter;

   public OnboardingActivity() {
      mAdapter = new OnboardingPageAdapter();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.onboarding_activity);
      // Binding must come after setContentView, because the bound views have to exist in the
      // inflated layout.
      InjectorProvider.getForegroundInjector().inject(this);
      ButterKnife.bind(this);
      mViewPager.setAdapter(mAdapter);
      mViewPager.setPageTransformer(false, (view, position) -> transformPage(view, position));
      // The switcher reads the page count only once, so it relies on the adapter's count staying
      // fixed.
      mViewPager.addOnPageChangeListener(new OnboardingButtonSwitcher(mViewPager.getRootView(), mAdapter.getCount()));
      mPageIndicator.setViewPager(mViewPager);
   }

   /**
    * Every page the pager transforms must be an OnboardingPageLayout, or this cast throws
    * ClassCastException.
    */
   private void transformPage(View view, float position) {
      ((OnboardingPageLayout) view).transformPage(position);
   }

   @OnClick({R.id.skip, R.id.done})
   void onFinish() {
      mPreferences.getOnboardingPagesDone().set(true);
      startActivity(new Intent(this, MainActivity.class));
      finish();
   }

   @OnClick(R.id.next)
   void onNext() {
      // On the last page this asks for an index past the end; the ViewPager limits it to the last
      // page.
      mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
   }
}
