/*
 * Holds the string keys used to tell consent-related bindings apart; NIELSEN is visible only
 * inside this package.
 */
package com.sylerio.guacamole.injection.modules;

public final class ConsentInjectableNames {

    static final String NIELSEN = "NIELSEN";
    public static final String GOOGLE = "GOOGLE";
    public static final String FACEBOOK = "FACEBOOK";
    public static final String APPSFLYER = "APPSFLYER";

}
