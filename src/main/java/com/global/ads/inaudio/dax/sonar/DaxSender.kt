package com.global.ads.inaudio.dax.sonar

import com.global.ads.inaudio.dax.sonar.data.model.SonarData
import io.reactivex.Completable

/** Delivers one DAX sonar report. */
interface DaxSender {
    fun send(data: SonarData): Completable
}
