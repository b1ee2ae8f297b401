package com.global.myradio.models

import com.global.guacamole.brand.Brand
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** The ids of the tracks the live stream of a brand is about to play, sent when a MyRadio station is made. */
class UpcomingTracksTracker {

    private val upcomingTracks = HashMap<Brand, BehaviorSubject<List<String>>>()

    @Synchronized
    private fun subject(brand: Brand) = upcomingTracks.getOrPut(brand) { BehaviorSubject.createDefault(emptyList()) }

    fun setUpcomingTracks(brand: Brand, trackIds: List<String>) = subject(brand).onNext(trackIds)

    fun getUpcomingTracksObservable(brand: Brand): Observable<List<String>> = subject(brand).take(1)
}
