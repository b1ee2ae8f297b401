/*
 * Menu behavior that, when clicked, logs a home-button tap with the brand title and the current
 * section, then starts MainActivity with CLEAR_TOP and finishes the calling activity. The
 * foreground injector fills its analytics field during construction.
 */
package com.sylerio.guacamole.behaviors;

import android.content.Intent;

import com.global.core.IForegroundAnalytics;
import com.global.core.behavioral.activity.IBehaviorActivity;
import com.global.guacamole.brand.Brand;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.main.views.MainActivity;

import javax.inject.Inject;

public class CanGoStationPickerActivityBehavior extends MenuItemActivityBehavior {

    private final Brand mBrand;
    @Inject
    IForegroundAnalytics mAnalytics;
    private Section mSection;

    /**
     * Without a brand argument, Brand.GLOBAL is used.
     */
    public CanGoStationPickerActivityBehavior(Section section) {
        this(Brand.GLOBAL, section);
    }

    public CanGoStationPickerActivityBehavior(final Brand brand, Section section) {
        super(R.id.go_to_station_picker);
        mBrand = brand;
        mSection = section;
        // Injection runs last in the constructor, so mAnalytics stays null until this line.
        InjectorProvider.getForegroundInjector().inject(this);
    }

    @Override
    public void onClick(final IBehaviorActivity activity) {
        mAnalytics.logGlobalHomeButtonTapped(mBrand.getTitle(), mSection.section);
        goToStationPicker(activity);
    }

    private void goToStationPicker(IBehaviorActivity activity) {
        Intent intent = new Intent(activity.getCompatActivity(), MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward and closes the activities above it,
        // rather than stacking a second copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.getCompatActivity().startActivity(intent);
        activity.finish();
    }

    /**
     * Clicks after this call log the new section.
     */
    public void setSection(final Section section){
        mSection = section;
    }
}
