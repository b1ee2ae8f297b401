/*
 * Builds one brand's screen from the brand in its intent: onCreate themes and injects for that
 * brand, attaches the navigator, station-picker and settings behaviors, and places or reattaches
 * the hub page fragment. A live video adapter, made for each instance, runs from onStart to
 * onStop.
 */
package com.sylerio.guacamole.brand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.global.core.behavioral.activity.BehaviorActivity;
import com.global.guacamole.brand.Brand;
import com.global.layout.views.page.PageFragment;
import com.global.navigation.MainSection;
import com.global.navigation.links.SectionLink;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.behaviors.CanGoStationPickerActivityBehavior;
import com.sylerio.guacamole.behaviors.Section;
import com.sylerio.guacamole.behaviors.SettingsBehavior;
import com.sylerio.guacamole.behaviors.navigation.NavigatorBehavior;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.localization.views.LocalizationActivity;

import org.koin.java.KoinJavaComponent;

/**
 * The screen of one brand, in its theme: the brand's hub page (led by its live video while on),
 * with menu items to choose its local station, open the settings and go back to the station picker.
 */
public class BrandActivity extends BehaviorActivity {

    /**
     * Key of the Serializable brand extra; createIntent writes it and onCreate reads it.
     */
    private static final String BRAND_KEY = "brand";
    private static final String SECTION = "brand";

    private Brand mBrand;
    private LiveVideoPageAdapter liveVideoAdapter;

    public static Intent createIntent(Context context, Brand brand) {
        return new Intent(context, BrandActivity.class).putExtra(BRAND_KEY, brand);
    }

    public Brand getBrand() {
        return mBrand;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The brand is read first because the theme depends on it, and setTheme must come before
        // super.onCreate for the theme to apply to the views; without the extra, mBrand is null,
        // which mBrand.getTitle() below cannot handle.
        mBrand = (Brand) getIntent().getSerializableExtra(BRAND_KEY);
        setTheme(BrandThemeHelper.getTheme(mBrand));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        InjectorProvider.getBrandInjector(mBrand).inject(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(mBrand.getTitle());

        // The shared Koin navigator is added here so it can record this activity as its host.
        addBehavior(KoinJavaComponent.<NavigatorBehavior>get(NavigatorBehavior.class));
        addBehavior(new CanGoStationPickerActivityBehavior(mBrand, new Section(SECTION)));
        addBehavior(new SettingsBehavior(mBrand));

        // Made for each activity instance, so either branch below gives the fragment this adapter.
        liveVideoAdapter = new LiveVideoPageAdapter(mBrand);
        // The fragment manager restores the fragment on recreation, so it is added only on a fresh
        // start; otherwise the restored fragment is found by its container id and given the new
        // adapter.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putInt(PageFragment.BRAND_ARGUMENT_KEY, mBrand.getBrandId());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.brand_content, PageFragment.Companion.createBrandHubSection(
                            new SectionLink(MainSection.BRANDHUB), BrandThemeHelper.getTheme(mBrand), liveVideoAdapter, arguments))
                    .commit();
        } else {
            ((PageFragment) getSupportFragmentManager().findFragmentById(R.id.brand_content)).setAdapter(liveVideoAdapter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The adapter listens only while the activity is started; onStop stops it before
        // super.onStop.
        liveVideoAdapter.start();
    }

    @Override
    protected void onStop() {
        liveVideoAdapter.stop();
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.brand_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the localization item is handled here; all other items go to super.
        if (item.getItemId() == R.id.go_to_localization) {
            startActivity(LocalizationActivity.createIntent(this, mBrand));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
