/*
 * Static registry that builds and caches Dagger subcomponents keyed by brand, playlist id, stream
 * data id or live video id. Foreground components are built from a ForegroundComponent that is
 * created lazily from the main component. Background ones are built from sBackgroundInjector, and
 * MyRadio ones from the brand component. The caches are WeakHashMaps, so an entry lasts only while
 * its stored key stays strongly reachable elsewhere. sMainInjector and sBackgroundInjector are
 * only read here and must be assigned before any getter that builds from them is called.
 */
package com.sylerio.guacamole.injection;

import android.util.SparseArray;

import com.global.brandhub.injection.LiveVideoBackgroundComponent;
import com.global.brandhub.injection.LiveVideoBackgroundModule;
import com.global.catchup.injection.CatchUpBackgroundComponent;
import com.global.catchup.injection.CatchUpBackgroundModule;
import com.global.catchup.injection.CatchUpForegroundModule;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.streams.CatchUpStreamModel;
import com.global.guacamole.playback.streams.PodcastStreamModel;
import com.global.guacamole.types.Mapper;
import com.global.guacamole.utils.data.MapUtilsKt;
import com.global.podcasts.injection.PodcastsBackgroundComponent;
import com.global.podcasts.injection.PodcastsBackgroundModule;
import com.global.podcasts.injection.PodcastsForegroundModule;
import com.sylerio.guacamole.injection.components.AudioComponent;
import com.sylerio.guacamole.injection.components.BrandBackgroundComponent;
import com.sylerio.guacamole.injection.components.BrandComponent;
import com.sylerio.guacamole.injection.components.CatchUpForegroundComponent;
import com.sylerio.guacamole.injection.components.ForegroundComponent;
import com.sylerio.guacamole.injection.components.MainComponent;
import com.sylerio.guacamole.injection.components.PlaylistsComponent;
import com.sylerio.guacamole.injection.components.PodcastsForegroundComponent;
import com.sylerio.guacamole.injection.modules.BrandAudioBackgroundModule;
import com.sylerio.guacamole.injection.modules.BrandBackgroundModule;
import com.sylerio.guacamole.injection.modules.BrandModule;
import com.sylerio.guacamole.injection.modules.NetworkBrandModule;
import com.sylerio.guacamole.injection.modules.PlaylistsModule;
import com.sylerio.guacamole.injection.myradio.MyRadioForegroundComponent;
import com.sylerio.guacamole.injection.myradio.MyRadioForegroundModule;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class InjectorProvider {
    static MainComponent sMainInjector;
    static AudioComponent sBackgroundInjector;

    static ForegroundComponent sForegroundInjector;
    /**
     * This field is non-final, so it can be reassigned; by default it builds a brand component
     * from the foreground injector with a BrandModule for the brand and a NetworkBrandModule.
     */
    static Mapper<Brand, BrandComponent> sBrandComponentFactory = brand -> getForegroundInjector()
            .createBrandComponent(new BrandModule(brand), new NetworkBrandModule());

    /**
     * Maps an int key, which getActivityBrandInjector looks up as a hash code, to its brand;
     * SparseArray.get returns null for a key that was never put.
     */
    static SparseArray<Brand> sActivityBrands = new SparseArray<>();


    /**
     * Both keys and values are weak here, so a brand component can be collected even while its
     * brand is still reachable; only getBrandInjector reads this map, through
     * putIfAbsentOrCollected rather than putIfAbsent.
     */
    static final Map<Brand, WeakReference<BrandComponent>> sBrandInjectors = new WeakHashMap<>();
    /**
     * Holds references to brand background components.
     */
    static final Map<Brand, BrandBackgroundComponent> sBrandBackgroundInjectors = new WeakHashMap<>();
    /**
     * Keys are compared with equals, so equal ids share one component, but the entry lives only
     * while the String instance first stored stays strongly reachable.
     */
    private static final Map<String, PlaylistsComponent> sPlaylistsInjectors = new WeakHashMap<>();
    private static final Map<String, PodcastsBackgroundComponent> sPodcastsBackgroundInjectors = new WeakHashMap<>();
    private static final Map<String, PodcastsForegroundComponent> sPodcastsForegroundInjectors = new WeakHashMap<>();
    private static final Map<Brand, MyRadioForegroundComponent> sMyRadioForegroundInjectors = new WeakHashMap<>();
    private static final Map<String, CatchUpBackgroundComponent> sCatchUpBackgroundInjectors = new WeakHashMap<>();
    private static final Map<String, CatchUpForegroundComponent> sCatchUpForegroundInjectors = new WeakHashMap<>();
    private static final Map<String, LiveVideoBackgroundComponent> sLiveVideoBackgroundInjectors = new WeakHashMap<>();

    public static MainComponent getMainInjector() {
        return sMainInjector;
    }

    /**
     * Looks up the brand in sBrandInjectors and supplies sBrandComponentFactory.map(brand) as the
     * builder for a new component.
     */
    public static BrandComponent getBrandInjector(Brand brand) {
        return MapUtilsKt.putIfAbsentOrCollected(sBrandInjectors, brand, () -> sBrandComponentFactory.map(brand));
    }

    /**
     * If no brand was put for hashCode, getBrandInjector is called with a null brand.
     */
    public static BrandComponent getActivityBrandInjector(int hashCode) {
        return getBrandInjector(sActivityBrands.get(hashCode));
    }

    public static AudioComponent getBackgroundInjector() {
        return sBackgroundInjector;
    }

    /**
     * Values here are held strongly, so a brand background component lives as long as its brand
     * key is reachable; it builds from the sBackgroundInjector field, the same value
     * getBackgroundInjector returns.
     */
    public static BrandBackgroundComponent getBackgroundBrandInjector(final Brand brand) {
        return MapUtilsKt.putIfAbsent(sBrandBackgroundInjectors, brand, () -> sBackgroundInjector
                .createBrandBackgroundComponent(new BrandBackgroundModule(brand),
                        new BrandAudioBackgroundModule()));
    }

    @SuppressWarnings("unused")
    static PodcastsBackgroundComponent getPodcastBackgroundInjector(PodcastStreamModel model) {
        // Keyed by the model's data id, so a second model with the same id gets the component
        // built from the first model's PodcastsBackgroundModule.
        return MapUtilsKt.putIfAbsent(sPodcastsBackgroundInjectors, model.getData().getId(), () -> getBackgroundInjector()
                .createPodcastsComponent(new PodcastsBackgroundModule(model)));
    }

    @SuppressWarnings("unused")
    static CatchUpBackgroundComponent getCatchUpBackgroundInjector(CatchUpStreamModel model) {
        // As with podcasts, a later model with the same data id reuses the component built from
        // the first one.
        return MapUtilsKt.putIfAbsent(sCatchUpBackgroundInjectors, model.getData().getId(),
                () -> getBackgroundInjector()
                        .createCatchUpComponent(new CatchUpBackgroundModule(model)));
    }

    public static PodcastsForegroundComponent getPodcastForegroundInjector(PodcastStreamModel model) {
        return MapUtilsKt.putIfAbsent(sPodcastsForegroundInjectors, model.getData().getId(),
                () -> getForegroundInjector().createPodcastsForegroundComponent(
                        new PodcastsForegroundModule(model)));
    }

    public static CatchUpForegroundComponent getCatchUpForegroundInjector(CatchUpStreamModel model) {
        return MapUtilsKt.putIfAbsent(sCatchUpForegroundInjectors, model.getData().getId(),
                () -> getForegroundInjector().createCatchUpForegroundComponent(
                        new CatchUpForegroundModule(model)));
    }

    /**
     * Created from the main component on the first call and returned as is afterwards, so
     * getMainInjector must already return a non-null component at that point.
     */
    public static ForegroundComponent getForegroundInjector() {
        if (sForegroundInjector == null) {
            sForegroundInjector = getMainInjector().createForegroundComponent();
        }
        return sForegroundInjector;
    }

    public static PlaylistsComponent getPlaylistInjector(String playlistId) {
        return MapUtilsKt.putIfAbsent(sPlaylistsInjectors, playlistId,
                () -> getBackgroundInjector()
                        .createPlaylistsComponent(new PlaylistsModule(playlistId)));
    }

    /**
     * Built from the brand component, so the first call for a brand also creates or reuses that
     * brand's entry in sBrandInjectors.
     */
    public static MyRadioForegroundComponent getMyRadioComponent(Brand brand) {
        return MapUtilsKt.putIfAbsent(sMyRadioForegroundInjectors, brand,
                () -> getBrandInjector(brand).createMyRadioForegroundComponent(
                        new MyRadioForegroundModule()));
    }

    /**
     * Keyed by the live video id string itself, with the same key-reachability rule as the other
     * String-keyed caches.
     */
    static LiveVideoBackgroundComponent getLiveVideoBackgroundInjector(String liveVideoId) {
        return MapUtilsKt.putIfAbsent(sLiveVideoBackgroundInjectors, liveVideoId,
                () -> getBackgroundInjector()
                        .createLiveVideoComponent(new LiveVideoBackgroundModule(liveVideoId)));
    }
}
