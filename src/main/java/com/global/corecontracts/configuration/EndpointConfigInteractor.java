package com.global.corecontracts.configuration;

public interface EndpointConfigInteractor {
    String getNeilsenApiUrl();
}
