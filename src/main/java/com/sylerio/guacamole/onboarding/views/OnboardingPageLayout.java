/*
 * Relative layout for one onboarding page that shifts two inner layers sideways as the page
 * scrolls, giving a parallax effect.
 */
package com.sylerio.guacamole.onboarding.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylerio.guacamole.R;

public class OnboardingPageLayout extends RelativeLayout {

   private static final int LAYER_3_PARALLAX_FACTOR = 3;
   private static final int LAYER_2_PARALLAX_FACTOR = 5;

   @BindView(R.id.layer2) View mLayer2;
   @BindView(R.id.layer3) View mLayer3;

   public OnboardingPageLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Only this constructor inflates the page and binds layer2 and layer3, so transformPage needs a
    * page built this way.
    */
   OnboardingPageLayout(Context context, int pageLayoutRes) {
      super(context);
      inflate(context, pageLayoutRes, this);
      ButterKnife.bind(this);
   }

   void transformPage(float position) {
      int width = getWidth();
      // The division is integer division: for a width of 1080, layer2 moves position*216 px and
      // layer3 moves position*360 px, so layer3 shifts further.
      mLayer2.setTranslationX(position * ( width / LAYER_2_PARALLAX_FACTOR ));
      mLayer3.setTranslationX(position * ( width / LAYER_3_PARALLAX_FACTOR ));
   }
}
