package com.sylerio.guacamole.views.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylerio.guacamole.R;

public class DefaultListLoaderView extends FrameLayout {

    //region UI Components
    @BindView(R.id.loading_text)
    TextView mLoadTextView;
    //endregion UI Components

    public DefaultListLoaderView(@NonNull Context context) {
        super(context);
        init();
    }

    public DefaultListLoaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultListLoaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this. The layout has to be inflated into this view before binding,
     * because the binding looks for loading_text among its children.
     */
    private void init() {
        inflate(getContext(), R.layout.default_loader_list, this);
        ButterKnife.bind(this);
    }

    /**
     * Sets the loading text in the loading view
     *
     * @param resId Resource id of the loading text string
     */
    public void setLoadingText(@StringRes int resId) {
        // mLoadTextView is assigned only by the binding in init, so both setters work from
        // construction on.
        mLoadTextView.setText(resId);
    }

    /**
     * Sets the loading text in the loading view
     *
     * @param text The loading text
     */
    public void setLoadingText(String text) {
        mLoadTextView.setText(text);
    }
}
