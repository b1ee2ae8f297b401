/*
 * Keeps a VariableUrl holder per Uri in one app-wide instance, so code that has looked up a holder
 * sees later URL updates for that key.
 */
package com.global.core.player.models;

import android.net.Uri;

import com.global.core.player.types.VariableUrl;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.data.MapUtilsKt;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VariableUrlsProvider {
  private static final Logger LOG = Logger.FACTORY.create(VariableUrlsProvider.class);
  private final Map<Uri, VariableUrl> mUriVariableUrlMap = new HashMap<>();

  @Inject
  VariableUrlsProvider() {
  }

  public void set(Uri key, String url) {
    // Gets or creates the key's holder through putIfAbsent, then stores the URL in it.
    VariableUrl value = MapUtilsKt.putIfAbsent(mUriVariableUrlMap, key, VariableUrl::new);
    value.set(url);
  }

  /**
   * Returns null for a Uri that was never passed to set.
   */
  public VariableUrl fromUri(Uri key) {
    return mUriVariableUrlMap.get(key);
  }

}
