package com.global.core.advertising;

/**
 * Decides when an ad is shown.
 */
public interface IAdModel {
}
