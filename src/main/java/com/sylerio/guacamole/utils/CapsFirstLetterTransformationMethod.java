/*
 * Changes only how a view displays its text: the first character is upper-cased and the stored
 * text stays as it was.
 */
package com.sylerio.guacamole.utils;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * This class converts first letter to uppercase
 */
public class CapsFirstLetterTransformationMethod implements TransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Null or empty text shows as "", which also keeps charAt(0) from failing.
        if (source == null || source.length() == 0) return "";

        // "hello World" displays as "Hello World"; the remaining characters keep their case.
        return Character.toUpperCase(source.charAt(0)) +
                source.toString().substring(1);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                               Rect previouslyFocusedRect) {
    }
}
