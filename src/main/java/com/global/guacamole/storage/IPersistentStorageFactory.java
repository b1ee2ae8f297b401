/*
 * Opens the persistent storage group with the given name.
 */
package com.global.guacamole.storage;

public interface IPersistentStorageFactory {
    IPersistentStorage create(String name);
}
