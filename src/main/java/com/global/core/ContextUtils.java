/*
 * Helpers that apply a theme style on top of an existing Context and read theme attributes.
 * createStyledContext wraps a context in a ContextThemeWrapper; the inflater and attribute helpers
 * build on that wrapper or on the context's own theme.
 */
package com.global.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.annotation.AttrRes;
import androidx.annotation.StyleRes;

public class ContextUtils {

	public static LayoutInflater createThemedLayoutInflater(Context baseContext, LayoutInflater baseInflater, @StyleRes int themeResId) {
		Context wrappedContext = createStyledContext(baseContext, themeResId);
		// The cloned inflater inflates views with the wrapped theme while baseInflater keeps its
		// original context.
		return baseInflater.cloneInContext(wrappedContext);
	}

	public static Context createStyledContext(Context context, @StyleRes int themeResId) {
		return new ContextThemeWrapper(context, themeResId);
	}

	public static int getResourceIdFromTheme(Context context, @AttrRes int attrId) {
		TypedValue outValue = new TypedValue();
		Resources.Theme theme = context.getTheme();
		boolean wasResolved = theme.resolveAttribute(attrId, outValue, true);
		// Zero means the attribute did not resolve; resolveRefs is true, so references are
		// followed through to a final resource id.
		return wasResolved ? outValue.resourceId : 0;
	}

	/**
	 * Resolves against a temporary context styled with themeResId rather than against the
	 * context's own theme; the resolve result is not checked, so an attribute that doesn't resolve
	 * returns an empty TypedValue.
	 */
	public static TypedValue resolveAttribute(Context context, @StyleRes int themeResId, @AttrRes int attributeResId) {
		TypedValue outValue = new TypedValue();
		Context styledContext = ContextUtils.createStyledContext(context, themeResId);
		styledContext.getTheme().resolveAttribute(attributeResId, outValue, true);
		return outValue;
	}
}
