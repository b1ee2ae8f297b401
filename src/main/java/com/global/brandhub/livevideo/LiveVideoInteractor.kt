/*
 * Each time the shared lifecycle turns Started, switchMap opens a status socket for the brand, and
 * it closes that socket when the lifecycle turns Stopped. Each message is mapped to a status. Only
 * back-to-back INACTIVE values are merged. For example, a socket error followed by a restart that
 * again reports INACTIVE emits once, while any other repeated status passes through.
 */
package com.global.brandhub.livevideo

import com.global.brandhub.api.BrandHubSocketController
import com.global.brandhub.lifecycle.SocketLifecycleRepository
import com.global.brandhub.lifecycle.SocketLifecycleState
import com.global.brandhub.state.LiveVideoStatus
import com.global.guacamole.brand.Brand
import io.reactivex.Observable

/**
 * The live-video status of a brand while the socket lifecycle is Started; a socket failure counts
 * as INACTIVE.
 */
class LiveVideoInteractor(
    private val socketController: BrandHubSocketController,
    private val lifecycleRepository: SocketLifecycleRepository
) {

    fun liveVideo(brand: Brand): Observable<LiveVideoStatus> =
        lifecycleRepository.stateObservable()
            .switchMap { state ->
                if (state == SocketLifecycleState.Started) {
                    socketController.liveVideoData(brand.brandId)
                        .map { it.toStatus() }
                        .onErrorReturnItem(LiveVideoStatus.INACTIVE)
                } else {
                    Observable.empty()
                }
            }
            .distinctUntilChanged { old, new -> old is LiveVideoStatus.INACTIVE && new is LiveVideoStatus.INACTIVE }
}
