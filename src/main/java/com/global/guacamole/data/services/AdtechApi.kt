package com.global.guacamole.data.services

/**
 * Retrofit service for the ad-tech server; it declares no endpoints yet.
 */
interface AdtechApi
