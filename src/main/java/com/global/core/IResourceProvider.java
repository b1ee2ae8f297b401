/*
 * Looks up a string resource and fills in the optional format arguments.
 */
package com.global.core;

import androidx.annotation.StringRes;

public interface IResourceProvider {
    String getString(@StringRes int resId, Object... formatArgs);
}
