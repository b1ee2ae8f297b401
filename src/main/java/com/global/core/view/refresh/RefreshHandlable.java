package com.global.core.view.refresh;

import io.reactivex.Observable;
import kotlin.Unit;

/**
 * Source of pull-to-refresh requests shared by the refreshable screens.
 */
public interface RefreshHandlable
{
    /**
     * Emits once per refresh request.
     */
    Observable<Unit> getObservable();

    /**
     * Shows or hides the refresh indicator.
     */
    void setLoading(boolean isLoading);
}
