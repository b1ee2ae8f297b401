/*
 * A javax.inject scope annotation kept at runtime, placed on MyRadioLiveEpisodeInfoModel.
 */
package com.global.myradio.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MyRadioForegroundScope {
}
