package com.global.guacamole.data.news

/**
 * Retrofit service for the brand's news feed; it declares no endpoints yet.
 */
interface NewsListApi
