/*
 * Shows the car-mode screen and passes taps on its play and stop buttons to every registered
 * CarModeViewListener. The constructor attaches a PresenterBehavior whose supplier returns the
 * presenter, and onCreate fills that presenter by injection. Listeners arrive through addListener
 * and removeListener, which implement ICarModeView. Each tap is sent to a snapshot of the listener
 * list.
 */
package com.sylerio.guacamole.carmode.main.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.core.behavioral.fragment.BehaviorFragment;
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.carmode.main.presenters.CarModePresenter;
import com.sylerio.guacamole.injection.InjectorProvider;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Car mode: large play and stop buttons for the current station.
 */
public class CarModeFragment extends BehaviorFragment implements ICarModeView {

    /**
     * Listeners are called in the order they were added. Duplicates are kept, so a listener added
     * twice runs twice per tap.
     */
    private final List<CarModeViewListener> mListeners = new LinkedList<>();

    @Inject
    CarModePresenter mPresenter;

    public CarModeFragment() {
        // The lambda reads mPresenter only when it is invoked. It therefore sees the value
        // injected in onCreate, not the null the field holds during construction.
        addBehavior(new PresenterBehavior<ICarModeView>(this, () -> mPresenter));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate. ForegroundComponent declares the inject overload for
        // this fragment, and that overload fills mPresenter.
        InjectorProvider.getForegroundInjector().inject(this);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.car_mode_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.car_mode_play).setOnClickListener(v -> {
            // Looping over a copy lets a listener add or remove listeners inside its own callback
            // without a ConcurrentModificationException on mListeners.
            for (CarModeViewListener listener : new LinkedList<>(mListeners)) listener.onPlayClicked();
        });
        view.findViewById(R.id.car_mode_stop).setOnClickListener(v -> {
            for (CarModeViewListener listener : new LinkedList<>(mListeners)) listener.onStopClicked();
        });
    }

    @Override
    public void addListener(CarModeViewListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeListener(CarModeViewListener listener) {
        // Only the first equal entry is removed. A listener that was never added is ignored.
        mListeners.remove(listener);
    }
}
