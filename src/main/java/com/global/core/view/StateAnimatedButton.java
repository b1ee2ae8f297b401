/*
 * Keeps an enum-valued action on an image view and swaps its icon and accessibility description
 * when the action changes. Subclasses size the tables with setActions, fill them with addAction
 * and addTransition, then drive the view through setAction, which plays an animated vector
 * drawable when one is registered for the old-to-new pair and otherwise shows the static icon.
 */
package com.global.core.view;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * Just stores the current action in a state - does not perform click logic to change state.
 * Very much more complicated than it should be.
 */
public class StateAnimatedButton<T extends Enum> extends AppCompatImageView
{
    private int[] mActionDrawableRes;
    private int[] mActionDescriptionRes;
    /**
     * Indexed [from ordinal][to ordinal]; an entry left at 0 means no animation for that pair.
     */
    private int[][] mActionTransitions;

    /**
     * Null until the first setAction, so the first icon shown is always static.
     */
    private T mAction = null;

    public StateAnimatedButton(Context context)
    {
        super(context);
    }

    public StateAnimatedButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public StateAnimatedButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public void setActions(T[] values)
    {
        mActionDrawableRes = new int[values.length];
        mActionDescriptionRes = new int[values.length];
        mActionTransitions = new int[values.length][values.length];
    }

    public void addAction(T action, @DrawableRes int drawableRes, @StringRes int descriptionRes)
    {
        mActionDrawableRes[action.ordinal()] = drawableRes;
        mActionDescriptionRes[action.ordinal()] = descriptionRes;
    }

    public void addTransition(T from, T to, @DrawableRes int drawable)
    {
        mActionTransitions[from.ordinal()][to.ordinal()] = drawable;
    }

    public void setAction(T action)
    {
        // Repeating the current action is ignored, so no animation replays.
        if (mAction == action)
            return;

        setActionDrawable(action);

        // Updated after the drawable step, which needs the previous action, and before
        // updateContentDescription, which reads the new one.
        mAction = action;

        updateContentDescription();
    }

    private void setActionDrawable(T action)
    {
        if (mAction != null)
        {
            // With a three-value enum the table is 3 by 3; moving from the value at ordinal 0 to
            // the one at ordinal 2 reads entry [0][2].
            int drawable = mActionTransitions[mAction.ordinal()][action.ordinal()];
            if (drawable != 0)
            {
                // The registered resource must be an AnimatedVectorDrawable or this cast fails.
                AnimatedVectorDrawable animatedDrawable = (AnimatedVectorDrawable) ContextCompat.getDrawable(
                    getContext(), drawable);

                setImageDrawable(animatedDrawable);
                animatedDrawable.start();

                return;
            }
        }

        setImageResource(mActionDrawableRes[action.ordinal()]);
    }

    private void updateContentDescription()
    {
        // Every action passed to setAction needs a description from addAction; the array default
        // of 0 is not a valid string resource.
        setContentDescription(getContext().getString(mActionDescriptionRes[mAction.ordinal()]));
    }
}
