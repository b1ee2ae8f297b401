/*
 * ViewSwitcher whose children are built by a caller's factory inside a context themed with a style
 * read from the viewStyle attribute. apply hands the hidden child to a consumer and then switches
 * to it, while applyToCurrent only edits the visible child.
 */
package com.global.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.global.core.ContextUtils;
import com.global.core.R;

import java8.util.function.Consumer;

public class StyledViewSwitcher extends ViewSwitcher
{
    private int mStyleRes = 0;

    public StyledViewSwitcher(Context context)
    {
        super(context);
    }

    public StyledViewSwitcher(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Only the attribute-set constructor reads the style; the context-only constructor leaves
        // mStyleRes at 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StyledViewSwitcher);
        if (array != null)
        {
            mStyleRes = array.getResourceId(R.styleable.StyledViewSwitcher_viewStyle, mStyleRes);
            array.recycle();
        }
    }

    public void setStyledFactory(@NonNull final Factory factory)
    {
        // ViewSwitcher calls the factory to create its two children, so both receive the styled
        // context and the style id.
        super.setFactory(() -> factory.makeView(ContextUtils.createStyledContext(getContext(), mStyleRes), mStyleRes));
    }

    public <T extends View> void apply(@NonNull Consumer<T> viewConsumer)
    {
        viewConsumer.accept((T) getNextView());

        // Filling the next view before showNext means it is already populated when it becomes
        // visible.
        showNext();
    }

    public <T extends View> void applyToCurrent(@NonNull Consumer<T> viewConsumer)
    {
        viewConsumer.accept((T) getCurrentView());
    }

    public interface Factory
    {
        View makeView(Context context, @StyleRes int themeId);
    }
}
