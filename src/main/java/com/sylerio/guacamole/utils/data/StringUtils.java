package com.sylerio.guacamole.utils.data;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.RefStreams;

public class StringUtils {

    public static String join(String[] aArr, String sSep) {
        return RefStreams.of(aArr).collect(Collectors.joining(sSep));
    }

    /**
     * Chunks of length chars, the last holding any remainder: "abcde" with 2 gives "ab", "cd",
     * "e". Empty input gives an empty array.
     */
    public static String[] splitString(String string, int length) {
        if (string == null) {
            return null;
        }

        List<String> parts = new ArrayList<>();
        int len = string.length();
        for (int i=0; i<len; i+=length) {
            parts.add(string.substring(i, Math.min(len, i + length)));
        }
        return parts.toArray(new String[parts.size()]);
    }

    public static String capitalizeString(String string) {
        if (string == null || string.trim().isEmpty()) {
            return string;
        }

        // Trims and lowercases everything before raising the first char: " hELLO " becomes
        // "Hello". Null or blank input comes back unchanged.
        char[] chars = string.trim().toLowerCase().toCharArray();
        chars[0] = Character.toUpperCase(chars[0]);
        return new String(chars);
    }

    /**
     * <p>Strips any of a set of characters from the start and end of a String.
     * This is similar to {@link String#trim()} but allows the characters
     * to be stripped to be controlled.</p>
     *
     * <p>A {@code null} input String returns {@code null}.
     * An empty string ("") input returns the empty string.</p>
     *
     * <p>If the stripChars String is {@code null}, the String is
     * trimmed with {@link String#trim()}.</p>
     *
     * <pre>
     * StringUtils.strip(null, *)          = null
     * StringUtils.strip("", *)            = ""
     * StringUtils.strip("abc", null)      = "abc"
     * StringUtils.strip("  abc", null)    = "abc"
     * StringUtils.strip("abc  ", null)    = "abc"
     * StringUtils.strip(" abc ", null)    = "abc"
     * StringUtils.strip("  abcyx", "xyz") = "  abc"
     * </pre>
     *
     * @param str  the String to remove characters from, may be null
     * @param stripChars  the characters to remove, null means trim
     * @return the stripped String, {@code null} if null String input
     */
    public static String strip(String str, final String stripChars) {
        if (str == null) {
            return null;
        }
        if (stripChars == null) {
            return str.trim();
        }
        int start = 0;
        // Skip leading strip chars; if all match, start reaches length and the rest is empty.
        for (; start < str.length() && stripChars.indexOf(str.charAt(start)) >= 0; start++) {
        }
        String str1 = str.substring(start);
        int end = str1.length() - 1;
        for (; end >= 0 && stripChars.indexOf(str1.charAt(end)) >= 0; end--) {
        }
        // Turn the last kept index into an exclusive bound; it is 0 when nothing remains.
        end++;
        return str1.substring(0, end);
    }

    public static class SpannableStringBuilderCompat extends SpannableStringBuilder {

        @Override
        public SpannableStringBuilderCompat append(CharSequence text, Object what, int flags) {
            // The span covers exactly the appended text.
            int start = length();
            append(text);
            setSpan(what, start, length(), flags);
            return this;
        }

    }
}
