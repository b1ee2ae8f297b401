/*
 * Tracks, for each playbar container, whether the home screen is showing. Each container's flag is
 * a BehaviorSubject, so late subscribers still get the current value. Subclasses read the flag
 * through getIsDisplayingHomeScreenObservable, and outside code writes it with
 * setDisplayingHomeScreen.
 */
package com.global.guacamole.playback.playbar;

import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarContainer;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.utils.data.MapUtilsKt;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class ContextualPlaybarPresenter implements IPresenter<IPlaybarView> {

    private final Map<Object, BehaviorSubject<Boolean>> mIsDisplayingHomeScreenSubjectMap = new HashMap<>();

    @Override
    public void onAttach(IPlaybarView view) {
        // Do nothing
    }

    @Override
    public void onDetach(IPlaybarView view) {
        // The subject is dropped for the view's container, so a later set or get for that
        // container starts a new subject at false. Subscribers to the old subject receive nothing
        // further.
        mIsDisplayingHomeScreenSubjectMap.remove(view.getContainer());
    }

    public void setDisplayingHomeScreen(IPlaybarContainer container, boolean isDisplayingHomeScreen) {
        getIsDisplayingHomeScreenSubject(container).onNext(isDisplayingHomeScreen);
    }

    protected Observable<Boolean> getIsDisplayingHomeScreenObservable(IPlaybarContainer container) {
        return getIsDisplayingHomeScreenSubject(container);
    }

    private BehaviorSubject<Boolean> getIsDisplayingHomeScreenSubject(IPlaybarContainer container) {
        return MapUtilsKt.putIfAbsent(mIsDisplayingHomeScreenSubjectMap, container, () -> BehaviorSubject.create(false));
    }

}
