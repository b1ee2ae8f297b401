/*
 * Each id is given, on first use, one PersistentString in storage created for that id and one
 * BehaviorSubject seeded with the stored value. set writes storage first and then emits, so
 * subscribers get the current hash and then each change. get and set take the raw id string, while
 * asObservable takes a MyRadioId.
 */
package com.global.myradio.models

import com.global.guacamole.storage.IInterProcessStorageFactory
import com.global.guacamole.storage.PersistentString
import com.global.myradio.injection.MyRadioId
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** The stored MyRadio user hash per id; empty until the first anonymous sign-in. */
class MyRadioHashModel(private val storageFactory: IInterProcessStorageFactory) {

    /**
     * Both maps are filled only through the synchronized accessors below.
     */
    private val hashes = HashMap<String, PersistentString>()
    private val subjects = HashMap<String, BehaviorSubject<String>>()

    @Synchronized
    private fun stored(id: String) = hashes.getOrPut(id) { PersistentString(storageFactory.create(id), HASH_KEY, "") }

    @Synchronized
    private fun subject(id: String) = subjects.getOrPut(id) { BehaviorSubject.createDefault(get(id)) }

    /**
     * A null from storage reads as an empty hash.
     */
    fun get(id: String): String = stored(id).get() ?: ""

    fun set(id: String, hash: String) {
        stored(id).put(hash)
        subject(id).onNext(hash)
    }

    /**
     * Reset stores and emits an empty hash, the same value as before the first sign-in.
     */
    fun reset(id: String) = set(id, "")

    fun asObservable(id: MyRadioId): Observable<String> = subject(id.id)

    private companion object {
        const val HASH_KEY = "MyRadioHash"
    }
}
