/*
 * Runtime exception holding an error enum, an optional string map and an optional cause, rendered
 * as JSON text by toJson. The output always has errorCode, then additionalData if the map is
 * non-null and non-empty, then the cause's stack trace as one string if a cause exists. For
 * example, map {k: a"b} gives {"errorCode" : "<code>", "additionalData" : {"k" : "a\"b"}}.
 */
package com.velreza.sdk.exception;

import java.util.Map;

public class SDKException extends RuntimeException {
    private static final long serialVersionUID = -613277718151027673L;

    private SDKErrorEnum errorCode;

    private Map<String, String> additionalData;

    public SDKException(SDKErrorEnum errorCode, Map<String, String> additionalData, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        this.additionalData = additionalData;
    }

    /**
     * Entries follow the map's keySet order. The counter i adds ", " after every entry but the
     * last, so a two-entry map gets exactly one separator.
     */
    public String toJson() {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("{");

        sBuilder.append(String.format("\"errorCode\" : \"%s\"", errorCode.getErrorCode()));
        if (additionalData != null && !additionalData.isEmpty()) {
            sBuilder.append(", ");

            sBuilder.append("\"additionalData\" : ");
            sBuilder.append("{");

            int i = 0;
            for (String key : additionalData.keySet()) {
                sBuilder.append("\"");
                sBuilder.append(escapeJson(key));
                sBuilder.append("\" : ");
                sBuilder.append(String.format("\"%s\"", escapeJson(additionalData.get(key))));

                if (additionalData.size() > (i + 1)) {
                    sBuilder.append(", ");
                }
                i++;
            }

            sBuilder.append("}");
        }

        if (getCause() != null) {
            sBuilder.append(", ");

            sBuilder.append(String.format("\"stackTrace\" : \"%s\"", stackTraceAsString()));
        }

        sBuilder.append("}");

        return sBuilder.toString();
    }

    private static String escapeJson(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        return out.toString();
    }

    /**
     * Joins the cause's frames with "; ", with no separator after the last frame; an empty trace
     * gives an empty string.
     */
    private String stackTraceAsString() {
        StackTraceElement[] stackTrace = getCause().getStackTrace();

        StringBuilder sBuilder = new StringBuilder();

        int i = 0;
        for (StackTraceElement stackTraceElement : stackTrace) {
            sBuilder.append(stackTraceElement.toString());

            if (stackTrace.length > (i + 1)) {
                sBuilder.append("; ");
            }
            i++;
        }

        return sBuilder.toString();
    }
}
