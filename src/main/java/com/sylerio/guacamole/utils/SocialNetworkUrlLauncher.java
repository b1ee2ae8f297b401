/*
 * Builds an app link and a web link from a data object: the mapper turns it into a feature whose
 * id is appended to both prefixes, and both are handed to the view's openAppOrUrl. It also carries
 * the analytics event name that callers read.
 */
package com.sylerio.guacamole.utils;

import com.global.guacamole.data.services.SocialFeatureDTO;
import com.global.guacamole.types.Mapper;
import com.sylerio.guacamole.live.views.ISocialView;

public class SocialNetworkUrlLauncher<T> {
    private final String mBaseUrl;
    private final String mAppScheme;
    private final Mapper<T, SocialFeatureDTO> mMapper;
    private final String mAnalyticsEventName;
    private final ISocialView mView;

    public SocialNetworkUrlLauncher(ISocialView view, String url, String appScheme, Mapper<T, SocialFeatureDTO> mapper, String analyticsEventName) {
        mBaseUrl = url;
        mAppScheme = appScheme;
        mMapper = mapper;
        mAnalyticsEventName = analyticsEventName;
        mView = view;
    }

    public void launch(T dto) {
        // The mapper runs twice, once per link; with scheme "s:", base "b/" and id 42, the view
        // gets "s:42" and "b/42".
        mView.openAppOrUrl(mAppScheme + mMapper.map(dto).getId(), mBaseUrl + mMapper.map(dto).getId());
    }

    public String getAnalyticsEventName() {
        return mAnalyticsEventName;
    }
}
