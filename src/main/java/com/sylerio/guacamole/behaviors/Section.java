package com.sylerio.guacamole.behaviors;

/**
 * The app section a screen belongs to, by the name analytics reports it under.
 */
public class Section {

    public final String section;

    public Section(String section) {
        this.section = section;
    }
}
