/*
 * Holds the attached car-mode view and registers a listener with no overrides on it in onAttach,
 * then removes that listener in onDetach; when detached, the field holds ICarModeView.EMPTY
 * instead of null.
 */
package com.sylerio.guacamole.carmode.main.presenters;

import com.global.guacamole.mvp.IPresenter;
import com.sylerio.guacamole.carmode.main.views.CarModeViewListener;
import com.sylerio.guacamole.carmode.main.views.ICarModeView;

import javax.inject.Inject;

public class CarModePresenter implements IPresenter<ICarModeView> {

    private ICarModeView mView = ICarModeView.EMPTY;

    private final CarModeViewListener mViewListener = new CarModeViewListener() {
    };

    @Inject
    CarModePresenter() {
    }

    @Override
    public void onAttach(ICarModeView view) {
        mView = view;
        mView.addListener(mViewListener);
    }

    @Override
    public void onDetach(ICarModeView view) {
        // The listener is removed before the reset to EMPTY, otherwise it would be removed from
        // EMPTY rather than from the view it was added to.
        mView.removeListener(mViewListener);
        mView = ICarModeView.EMPTY;
    }
}
