package com.global.core;

/**
 * Controls the search of a screen.
 */
public interface SearchController {
}
