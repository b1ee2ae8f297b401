/*
 * Configures a two-state animated button from layout attributes. Each state is registered as an
 * action with a drawable and a background resource read from the styled attributes, and optional
 * transition resources animate between the states. Both constructors read the attributes, pass
 * them to init and recycle them afterwards, so init must not keep the TypedArray. Callers then
 * switch state with a boolean.
 */
package com.sylerio.guacamole.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.global.core.view.StateAnimatedButton;
import com.sylerio.guacamole.R;

/**
 * Basic two-state {@link StateAnimatedButton}
 */
public class BistateAnimatedButton extends StateAnimatedButton<BistateAnimatedButton.State> {

    enum State {
        ON, OFF
    }

    public BistateAnimatedButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BistateAnimatedButton);
        init(typedArray);
        typedArray.recycle();
    }

    public BistateAnimatedButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BistateAnimatedButton, defStyleAttr, 0);
        init(typedArray);
        typedArray.recycle();
    }

    private void init(TypedArray typedArray) {
        // Registers both State values first; the addAction and addTransition calls below then
        // attach resources to them.
        setActions(State.values());

        if (typedArray != null) {
            // Indices into the BistateAnimatedButton styleable
            int onDrawableRes = typedArray.getResourceId(1, 0);
            int offBackgroundRes = typedArray.getResourceId(0, 0);
            // OFF takes the drawable at index 1 and the background at index 0, and ON takes
            // indices 4 and 3; an attribute that is not set yields resource id 0.
            addAction(State.OFF, onDrawableRes, offBackgroundRes);

            int offDrawableRes = typedArray.getResourceId(4, 0);
            int onBackgroundRes = typedArray.getResourceId(3, 0);
            addAction(State.ON, offDrawableRes, onBackgroundRes);

            int onTransitionRes = typedArray.getResourceId(2, 0);
            // A transition is added only when its attribute is set, because getResourceId returns
            // the default 0 otherwise.
            if (onTransitionRes != 0) {
                addTransition(State.OFF, State.ON, onTransitionRes);
            }

            int offTransitionRes = typedArray.getResourceId(5, 0);
            if (offTransitionRes != 0) {
                addTransition(State.ON, State.OFF, offTransitionRes);
            }
        }
    }

    public void setState(boolean state) {
        // true maps to ON and false maps to OFF.
        setAction(state? State.ON : State.OFF);
    }
}
