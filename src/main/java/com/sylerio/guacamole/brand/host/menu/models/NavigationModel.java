/*
 * Turns the brand's localization details into two streams of menu-link maps: one saying which
 * links are visible, one giving each link's icon and label. Both read the injected Brand and
 * ILocalizationModel, are built on first request and then reused, and adapt the RxJava 2 details
 * stream into RxJava 1 Observables with buffering. The getters must run only after injection,
 * since the builders read the injected fields.
 */
package com.sylerio.guacamole.brand.host.menu.models;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.injection.scopes.BrandScope;
import com.global.guacamole.menu.MenuItemInfo;
import com.global.guacamole.menu.MenuLink;
import com.global.guacamole.types.Logger;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

@BrandScope
public class NavigationModel {

    private static final Logger LOG = Logger.FACTORY.create(NavigationModel.class);

    /**
     * Emitted first by the visibility stream, before any details arrive: RADIO shown, SCHEDULE and
     * NEWS hidden.
     */
    private Map<MenuLink, Boolean> DEFAULT_MENU_LINK_VISIBILITY = Collections.unmodifiableMap(
            new HashMap<MenuLink, Boolean>() {{
                put(MenuLink.RADIO, true);
                put(MenuLink.SCHEDULE, false);
                put(MenuLink.NEWS, false);
            }});

    @Inject
    Brand mBrand;

    @Inject
    ILocalizationModel mLocalizationModel;

    /**
     * Null until getMenuLinkVisibilityObservable first runs; the same instance is returned
     * afterwards.
     */
    private Observable<Map<MenuLink, Boolean>> mMenuLinkVisibilityObservable = null;

    private Observable<Map<MenuLink, MenuItemInfo>> mMenuLinkCustomizationObservable = null;

    @Inject
    NavigationModel() {
    }

    private Observable<Map<MenuLink, Boolean>> createMenuLinkVisibilityObservable() {

        // Each details emission becomes a map holding only SCHEDULE and NEWS, so RADIO appears
        // only in the default map. For example, schedule enabled and news disabled gives SCHEDULE
        // true, NEWS false. Subscribers see the default map before any of these.
        return RxJavaInterop.<LocalizationDetailsDTO>toV1Observable(
                mLocalizationModel.getDetailsObservable(mBrand),
                BackpressureStrategy.BUFFER)
                .map(LocalizationDetailsDTO::getFeatures)
                .map(features -> Collections.unmodifiableMap(
                        new HashMap<MenuLink, Boolean>() {{
                            put(MenuLink.SCHEDULE, features.getSchedule().isEnabled());
                            put(MenuLink.NEWS, features.getNews().isEnabled());
                        }}))
                .startWith(DEFAULT_MENU_LINK_VISIBILITY);

    }

    /**
     * Unlike the visibility stream there is no starting map, so nothing is emitted until details
     * arrive.
     */
    private Observable<Map<MenuLink, MenuItemInfo>> createMenuLinkCustomizationObservable() {
        return RxJavaInterop.<LocalizationDetailsDTO>toV1Observable(
                mLocalizationModel.getDetailsObservable(mBrand),
                BackpressureStrategy.BUFFER)
                .map(LocalizationDetailsDTO::getFeatures)
                .map(features -> Collections.unmodifiableMap(
                        new HashMap<MenuLink, MenuItemInfo>() {{
                            // An entry is added only for a feature that is present, and for
                            // schedule and news only if that feature is also enabled. A missing
                            // key therefore means no custom icon or label, and an emission with
                            // every feature null or disabled gives an empty map.
                            if (features.getRadio() != null) {
                                put(MenuLink.RADIO, new MenuItemInfo(
                                        features.getRadio().getIcon(),
                                        features.getRadio().getLabel()));
                            }
                            if (features.getSchedule() != null &&
                                    features.getSchedule().isEnabled()) {
                                put(MenuLink.SCHEDULE, new MenuItemInfo(
                                        features.getSchedule().getIcon(),
                                        features.getSchedule().getLabel()));
                            }
                            if (features.getNews() != null &&
                                    features.getNews().isEnabled()) {
                                put(MenuLink.NEWS, new MenuItemInfo(
                                        features.getNews().getIcon(),
                                        features.getNews().getLabel()));
                            }
                        }}
                ));
    }

    /**
     * Built on first call and cached, so every caller shares one Observable instance.
     */
    public Observable<Map<MenuLink, Boolean>> getMenuLinkVisibilityObservable() {
        if (mMenuLinkVisibilityObservable == null) {
            mMenuLinkVisibilityObservable = createMenuLinkVisibilityObservable();
        }
        return mMenuLinkVisibilityObservable;
    }


    /**
     * Cached the same way as the visibility getter, in its own field.
     */
    public Observable<Map<MenuLink, MenuItemInfo>> getMenuLinkCustomizationObservable() {
        if (mMenuLinkCustomizationObservable == null) {
            mMenuLinkCustomizationObservable = createMenuLinkCustomizationObservable();
        }
        return mMenuLinkCustomizationObservable;
    }
}
