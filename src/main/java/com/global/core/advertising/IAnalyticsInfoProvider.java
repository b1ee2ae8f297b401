package com.global.core.advertising;

import io.reactivex.Single;

import rx.Observable;

public interface IAnalyticsInfoProvider {
    Observable<AdvertisingInfo> getAdInfoObservable();

    /** Never fails: an unreadable id gives AdvertisingInfo.INVALID. */
    Single<AdvertisingInfo> getAdInfo();
}
