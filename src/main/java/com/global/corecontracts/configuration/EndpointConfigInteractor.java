package com.global.corecontracts.configuration;

public interface EndpointConfigInteractor {
    String getNielsenApiUrl();

    /** The BFF the app talks to; a change applies to what is built from then on. */
    String getBffUrl();

    void setBffUrl(String url);
}
