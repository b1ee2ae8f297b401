package com.global.guacamole.storage;

/**
 * The storage kept by the app's earlier versions, in the file named after the package.
 */
public interface IAvocadoPersistentStorage extends IPersistentStorage {
}
