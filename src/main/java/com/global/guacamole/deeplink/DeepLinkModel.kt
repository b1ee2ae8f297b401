package com.global.guacamole.deeplink

/**
 * Made once when the app starts and handed to the Dagger graph.
 */
class DeepLinkModel
