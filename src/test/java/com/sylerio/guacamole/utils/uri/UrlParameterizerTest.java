/*
 * Checks that UrlParameterizer splits a full URL into base, path and query map, and a bare path
 * into the same parts with an empty base.
 */
package com.sylerio.guacamole.utils.uri;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlParameterizerTest {

    @Test
    public void splitsAUrlIntoBasePathAndQuery() {
        UrlParameters params = new UrlParameterizer().fromUrl("https://api.test/pages/home?brand=23&x=a");
        assertEquals("https://api.test", params.getBaseUrl());
        assertEquals("/pages/home", params.getPath());
        Map<String, String> query = new HashMap<>();
        query.put("brand", "23");
        query.put("x", "a");
        // HashMap equality ignores order, so only the pairs matter.
        assertEquals(query, params.getQueryMap());
        // getUrl joins base and path and drops the query.
        assertEquals("https://api.test/pages/home", params.getUrl());
    }

    @Test
    public void aPathHasNoBase() {
        UrlParameters params = new UrlParameterizer().fromPath("/lists/top?page=2");
        assertEquals("", params.getBaseUrl());
        assertEquals("/lists/top", params.getPath());
        assertEquals("2", params.getQueryMap().get("page"));
    }
}
