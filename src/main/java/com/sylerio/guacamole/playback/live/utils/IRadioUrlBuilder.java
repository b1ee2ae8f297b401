package com.sylerio.guacamole.playback.live.utils;

import kotlin.jvm.functions.Function1;

/** Builds the URL a radio stream is played from. */
public interface IRadioUrlBuilder {
    IRadioUrlBuilder withStreamUrl(String streamUrl);

    /** Applied last to the complete URL, e.g. to add ad parameters. */
    IRadioUrlBuilder withDecorator(Function1<String, String> decorator);

    /** A Mustache template for the HD audio query; empty for none. */
    IRadioUrlBuilder withHdStreamQueryTemplate(String queryTemplate);

    String build();
}
