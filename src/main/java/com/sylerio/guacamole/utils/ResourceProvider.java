/*
 * Resolves string resources through an injected Context; @Singleton lets a scoping component keep
 * one instance.
 */
package com.sylerio.guacamole.utils;

import android.content.Context;

import androidx.annotation.StringRes;

import com.global.core.IResourceProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the app's resources for classes that hold no Context.
 */
@Singleton
public class ResourceProvider implements IResourceProvider {

    @Inject
    Context context;

    @Inject
    public ResourceProvider() {
    }

    /**
     * formatArgs are applied through Context.getString; with none given, the plain string comes
     * back.
     */
    @Override
    public String getString(@StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
