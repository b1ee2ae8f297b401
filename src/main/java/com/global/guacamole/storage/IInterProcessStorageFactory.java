/*
 * Opens the inter-process storage group with the given name.
 */
package com.global.guacamole.storage;

public interface IInterProcessStorageFactory {
    IInterProcessStorage create(String name);
}
