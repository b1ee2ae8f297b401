/*
 * Wraps each view made by the caller's factory in a new CardView, so the switcher's two children
 * are cards. The apply methods unwrap the card's first child, letting callers keep working with
 * their own view type.
 */
package com.global.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import java8.util.function.Consumer;

public class CardViewSwitcher extends StyledViewSwitcher
{
    public CardViewSwitcher(Context context)
    {
        super(context);
    }

    public CardViewSwitcher(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setStyledFactory(@NonNull final Factory factory)
    {
        super.setStyledFactory((context, styleResId) -> wrapCardView(factory.makeView(context, styleResId)));
    }

    @Override
    public <T extends View> void apply(@NonNull Consumer<T> viewConsumer)
    {
        // The cast to CardView holds only while children come from setStyledFactory, which wraps
        // every view it makes; the consumer receives the inner view at index 0.
        super.apply((CardView view) -> viewConsumer.accept((T) view.getChildAt(0)));
    }

    @Override
    public <T extends View> void applyToCurrent(@NonNull Consumer<T> viewConsumer)
    {
        super.applyToCurrent((CardView view) -> viewConsumer.accept((T) view.getChildAt(0)));
    }

    @NonNull
    private View wrapCardView(View view)
    {
        CardView cardView = new CardView(getContext());
        cardView.addView(view);
        return cardView;
    }
}
