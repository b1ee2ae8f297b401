/*
 * Looks up the Gson @SerializedName value on an enum constant, so callers get the same string Gson
 * writes for it.
 */
package com.sylerio.guacamole.utils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class AnnotationUtils {
    public static <T extends Enum> String getSerializedName(T type) {
        try {
            Field field =
                    type.getDeclaringClass().getDeclaredField(type.name());

            for (Annotation a : field.getDeclaredAnnotations()) {
                if (a instanceof SerializedName) {
                    SerializedName sn = (SerializedName) a;
                    return sn.value();
                }
            }
        } catch (Exception e) {
            // Reflection errors are rethrown unchecked.
            throw new RuntimeException(e);
        }

        // No @SerializedName on the constant, so its Java name is used; RED gives "RED".
        return type.name();
    }
}
