package com.global.core.behavioral.lifecycle.behaviors;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.global.core.behavioral.activity.IActivityBehavior;
import com.global.core.behavioral.activity.IBehaviorActivity;
import com.global.core.behavioral.fragment.IFragmentBehavior;
import com.global.guacamole.mvp.IPresenter;

import javax.inject.Provider;

/**
 * Attaches a presenter to its view while the host (activity or fragment) is started. The presenter
 * is asked from the provider at each start, so it may be injected after this behaviour is made.
 */
public class PresenterBehavior<V> implements IActivityBehavior, IFragmentBehavior {

    private final V mView;
    private final Provider<? extends IPresenter<? super V>> mPresenterProvider;
    private IPresenter<? super V> mAttached;

    public PresenterBehavior(V view, IPresenter<? super V> presenter) {
        this(view, () -> presenter);
    }

    public PresenterBehavior(V view, Provider<? extends IPresenter<? super V>> presenterProvider) {
        mView = view;
        mPresenterProvider = presenterProvider;
    }

    @Override
    public void onStart(IBehaviorActivity activity) {
        attach();
    }

    @Override
    public void onStop(IBehaviorActivity activity) {
        detach();
    }

    @Override
    public void onStart(@NonNull Fragment fragment) {
        attach();
    }

    @Override
    public void onStop(@NonNull Fragment fragment) {
        detach();
    }

    private void attach() {
        mAttached = mPresenterProvider.get();
        mAttached.onAttach(mView);
    }

    private void detach() {
        if (mAttached != null) {
            mAttached.onDetach(mView);
            mAttached = null;
        }
    }
}
