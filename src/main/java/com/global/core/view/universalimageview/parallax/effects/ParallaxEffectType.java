package com.global.core.view.universalimageview.parallax.effects;

/**
 * The parallaxType attribute holds one of these ordinals.
 */
public enum ParallaxEffectType {
    TOP,
    CENTER
}
