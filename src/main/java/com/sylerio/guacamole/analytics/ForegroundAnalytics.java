/*
 * Turns foreground user actions such as mood picks, clicks, navigation, notification opens,
 * library taps and app state changes into calls on a shared Analytics object. Some methods call
 * send() with a content type and a text label. Others build a Bundle of string or long values
 * under fixed keys and call logEvent() with a fixed or caller-given event name. State changes pass
 * typed event-info objects. The Analytics field is set by member injection after construction, so
 * it must be filled before any logging method runs.
 */
package com.sylerio.guacamole.analytics;

import android.os.Bundle;

import com.global.core.IForegroundAnalytics;
import com.global.core.analytics.data.AnalyticsContentType;
import com.global.core.analytics.data.Event;
import com.global.core.analytics.data.Navigation;
import com.global.core.analytics.data.NavigationEventInfo;
import com.global.core.analytics.data.StateEventInfo;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.injection.scopes.ForegroundScope;
import com.global.guacamole.types.Logger;

import javax.inject.Inject;

@ForegroundScope
public class ForegroundAnalytics implements IForegroundAnalytics {

    private static final Logger LOG = Logger.FACTORY.create(ForegroundAnalytics.class);

    /**
     * Package-private so the members injector in this package can assign it; it is null until
     * then, and the logging methods dereference it, so calling them earlier throws
     * NullPointerException.
     */
    @Inject
    Analytics analytics;

    @Inject
    public ForegroundAnalytics() {
    }

    @Override
    public void logSelectedMood(final String name) {
        analytics.send(AnalyticsContentType.MOODS, name);
    }

    @Override
    public void logSocialButtonTappedInMood(String eventName, String moodId) {
        // The event name comes from the caller; only the mood id is attached, under the key
        // "mood_id".
        Bundle bundle = new Bundle();
        bundle.putString("mood_id", moodId);
        analytics.logEvent(eventName, bundle);
    }

    @Override
    public void logClick(final AnalyticsContentType contentType, final String title) {
        analytics.send(contentType, title);
    }

    @Override
    public void logNavigatedTo(final Navigation name, final Brand brand) {
        // Each navigation produces two records: a NavigationEventInfo event and a NAVIGATION send
        // whose label joins name.name(), ": " and the brand title, so "HOME" with title "Radio"
        // gives "HOME: Radio".
        analytics.logEvent(new NavigationEventInfo(brand, name));
        analytics.send(AnalyticsContentType.NAVIGATION, name.name() + ": " + brand.getTitle());
    }

    @Override
    public void logLocalizationSelected(final int currentLocale) {
        // The locale int is sent as its decimal text, so 3 becomes "3".
        analytics.send(AnalyticsContentType.LOCALIZATION, String.valueOf(currentLocale));
    }

    @Override
    public void logNotificationOpened(String notificationId, String notificationTitle, String message, long timeOpened) {
        Bundle bundle = new Bundle();
        bundle.putString("notification_id", notificationId);
        bundle.putString("notification_title", notificationTitle);
        // timeOpened is stored as a long with no conversion; the other three values are strings
        // and may be null.
        bundle.putLong("notification_open_timestamp",timeOpened);
        bundle.putString("notification_message", message);
        analytics.logEvent("notification_opened", bundle);
    }

    @Override
    public void logMyDownloadsEpisodeListingPlay() {
        // An empty Bundle rather than null is passed, so the event carries no parameters.
        analytics.logEvent("mydownloads_episode_listing_play", new Bundle());
    }

    @Override
    public void logGlobalHomeButtonTapped(String brandName, String page) {
        Bundle bundle = new Bundle();
        bundle.putString("brand", brandName);
        bundle.putString("section", page);
        analytics.logEvent("global_home_button_tapped", bundle);
    }

    @Override
    public void logGlobalMyLibraryTapped() {
        analytics.logEvent("global_my_library_tapped", new Bundle());
    }

    @Override
    public void logGlobalSettingsTapped() {
        analytics.logEvent("global_settings_tapped", new Bundle());
    }

    @Override
    public Bundle topUpWithBrand(final Bundle bundle, final Brand brand) {
        // Writes into the caller's bundle and returns that same object, replacing any earlier
        // "brand_id" or "brand" entries; a null bundle throws NullPointerException.
        bundle.putInt("brand_id", brand.getBrandId());
        bundle.putString("brand", brand.getTitle());
        return bundle;
    }

    @Override
    public void logException(Throwable throwable) {
        analytics.logException(throwable);
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        analytics.logEvent(name, bundle);
    }

    @Override
    public void logOpened(Brand brand) {
        // Opened, backgrounded and foregrounded differ only in the Event constant given to
        // StateEventInfo together with the brand.
        analytics.logEvent(new StateEventInfo(Event.OPENED, brand));
    }

    @Override
    public void logBackgrounded(Brand brand) {
        analytics.logEvent(new StateEventInfo(Event.BACKGROUNDED, brand));

    }

    @Override
    public void logForegrounded(Brand brand) {
        analytics.logEvent(new StateEventInfo(Event.FOREGROUNDED, brand));

    }

    @Override
    public void logMyLibraryTabSelected(String tabItem) {
        Bundle bundle = new Bundle();
        bundle.putString("my_library_tab_selected", tabItem);
        analytics.logEvent("my_library_tab_selected",bundle);
    }

    @Override
    public void logMyLibraryCatchUpDidSelect(String catchUpId, String catchUpTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("catch_up_id_selected", catchUpId);
        bundle.putString("catch_up_title_selected", catchUpTitle);
        analytics.logEvent("my_library_catch_up_did_select", bundle);
    }
}
