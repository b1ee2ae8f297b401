package com.sylerio.guacamole.schedule.models;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Helper class to sort the current schedule query logic into a neat,
 * reusable distinct chunk.
 */
public class ScheduleQueryBuilder {

    /**
     * The pattern has no zone field, so the text is in the formatter's time zone. For example,
     * 9:05:03 plus 7 ms formats its time part as 09:05:03.007.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    private static final String FROM_KEY = "from";
    private static final String TO_KEY = "to";

    /**
     * SimpleDateFormat keeps mutable state, so a builder instance must not be shared across
     * threads.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.UK);

    private Map<String, String> mParams;

    public ScheduleQueryBuilder(final Map<String, String> params) {
        // The given map is copied so that from and to never change the caller's map.
        mParams = new HashMap<>(params);
    }

    /**
     * Set the date this query is from.
     */
    public ScheduleQueryBuilder from(final Date date) {
        mParams.put(FROM_KEY, mDateFormat.format(date));
        return this;
    }

    /**
     * Set the date this query is to.
     */
    public ScheduleQueryBuilder to(final Date date) {
        mParams.put(TO_KEY, mDateFormat.format(date));
        return this;
    }

    /**
     * Build the parameters into a map.
     */
    public Map<String, String> build() {
        // Returns the builder's own map, not a copy. A later from() or to() call changes it.
        return mParams;
    }

}
