/*
 * The intent carries the Brand as a serializable extra. onCreate reads it before anything else so
 * the brand's theme, injector and title can be applied. The presenter is injected from that
 * brand's graph and attached through PresenterBehavior; it then registers listeners and pushes
 * stations or errors back through ILocalizationView. A tap first notifies every listener, then
 * stores the brand name as the last played station, which MainActivity.brand reads back.
 */
package com.sylerio.guacamole.localization.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.core.behavioral.activity.BehaviorActivity;
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior;
import com.global.error.AbstractErrorView;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.services.LocalizedStationDTO;
import com.global.guacamole.storage.UserPreferences;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.behaviors.CanGoStationPickerActivityBehavior;
import com.sylerio.guacamole.behaviors.Section;
import com.sylerio.guacamole.brand.BrandThemeHelper;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.localization.adapters.LocalizationAdapter;
import com.sylerio.guacamole.localization.presenters.LocalizationPresenter;
import com.sylerio.guacamole.main.views.MainActivity;

import org.koin.java.KoinJavaComponent;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

/**
 * The station picker of one brand: lists its local stations and marks the current one. Choosing a
 * station makes it the brand's station, makes the brand the current one and returns to the main
 * screen.
 */
public class LocalizationActivity extends BehaviorActivity implements ILocalizationView {

    /**
     * Shared by createIntent and onCreate, so both agree on the extra's name.
     */
    private static final String BRAND_KEY = "brand";
    /**
     * Section name handed to CanGoStationPickerActivityBehavior along with the brand.
     */
    private static final String SECTION = "localization";

    @Inject LocalizationPresenter mPresenter;

    /**
     * Iteration in onStationClicked runs over a snapshot, so a listener that removes itself while
     * notified causes no ConcurrentModificationException. Repeated adds are ignored.
     */
    private final Set<LocalizationViewListener> mListeners = new CopyOnWriteArraySet<>();
    /**
     * Built at field initialisation, before onCreate; the method reference binds this activity as
     * the click target.
     */
    private final LocalizationAdapter mAdapter = new LocalizationAdapter(this::onStationClicked);
    private Brand mBrand;
    private View mEmptyView;
    private AbstractErrorView mErrorView;

    public static Intent createIntent(Context context, Brand brand) {
        return new Intent(context, LocalizationActivity.class).putExtra(BRAND_KEY, brand);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setTheme and super.onCreate, which both need the brand. An intent not
        // built by createIntent leaves mBrand null, and at the latest mBrand.getTitle() then
        // throws.
        mBrand = (Brand) getIntent().getSerializableExtra(BRAND_KEY);
        // Set before super.onCreate so the brand's theme applies to the window and to the views
        // inflated next.
        setTheme(BrandThemeHelper.getTheme(mBrand));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localization);
        // mPresenter has to be filled here, because PresenterBehavior receives it a few lines
        // below.
        InjectorProvider.getBrandInjector(mBrand).inject(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(mBrand.getTitle());

        RecyclerView list = findViewById(R.id.localization_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        mEmptyView = findViewById(R.id.empty_view);
        mErrorView = findViewById(R.id.error_screen);

        addBehavior(new CanGoStationPickerActivityBehavior(mBrand, new Section(SECTION)));
        // The presenter reaches this view only through this behavior; the list, empty view and
        // error view already exist by then.
        addBehavior(new PresenterBehavior<ILocalizationView>(this, mPresenter));
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.station_picker_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Listeners run before the station is saved and the screen closes, so they still see this
     * activity alive.
     */
    private void onStationClicked(LocalizedStationDTO station) {
        for (LocalizationViewListener listener : mListeners) {
            listener.onItemClicked(station);
        }
        // Stores the brand's name; MainActivity's brand getter turns it back into a Brand through
        // valueOfRespectingRemovedStations.
        KoinJavaComponent.<UserPreferences>get(UserPreferences.class).getLastPlayedStation().put(mBrand.name());
        // CLEAR_TOP closes the activities above an existing MainActivity in the task, and finish()
        // keeps Back from returning to this picker.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void displayAvailableLocalizations(List<LocalizedStationDTO> localizations) {
        // A successful load clears an earlier error. With 0 stations the empty view shows over an
        // empty list; with 3 it is gone and 3 rows are bound.
        mErrorView.hide();
        mEmptyView.setVisibility(localizations.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.set(localizations);
        // Redraws every row, since the whole list may have changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCurrentLocalization(int localizationId) {
        // The adapter marks the row whose station id matches.
        mAdapter.setCurrentLocalization(localizationId);
    }

    @Override
    public void onNetworkError() {
        // Shows the network message in the error view; the list and empty view keep their state.
        mErrorView.show(R.string.error_network_title, R.string.error_network_description);
    }

    @Override
    public void onDataError() {
        // Same handling as onNetworkError, with the generic messages for bad data.
        mErrorView.show(R.string.error_generic_title, R.string.error_generic_description);
    }

    @Override
    public void addListener(LocalizationViewListener listener) {
        // The presenter registers here; adding the same listener twice has no effect.
        mListeners.add(listener);
    }

    @Override
    public void removeListener(LocalizationViewListener listener) {
        mListeners.remove(listener);
    }
}
