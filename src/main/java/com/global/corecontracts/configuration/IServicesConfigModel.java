package com.global.corecontracts.configuration;

/**
 * Configuration of the brands' services.
 */
public interface IServicesConfigModel {
}
