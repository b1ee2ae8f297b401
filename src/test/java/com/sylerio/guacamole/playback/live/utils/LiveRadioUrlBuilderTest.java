/*
 * Checks how LiveRadioUrlBuilder assembles a live stream URL from a stream URL, an HD query
 * template and a decorator. One test matches the result with a regex and recomputes the signature
 * that replaces {{hdauth}}; the other shows when the decorator's output is used.
 */
package com.sylerio.guacamole.playback.live.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sylerio.guacamole.analytics.InstallationIdProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRadioUrlBuilderTest {

    /**
     * One provider serves every builder, so each URL's installation id can be checked against it.
     */
    private final InstallationIdProvider ids = new InstallationIdProvider(RuntimeEnvironment.getApplication());

    private LiveRadioUrlBuilder builder() {
        return new LiveRadioUrlBuilder(ids);
    }

    @Test
    public void appendsASignedHdQueryToTheStreamQuery() throws Exception {
        String url = builder().withStreamUrl("http://radio.test/live.aac?a=1")
                .withHdStreamQueryTemplate("hd={{hdauth}}").build();
        // The signed value is installation id, a number and 64 lowercase hex digits, a 32-byte
        // SHA-256 digest; it joins with "&" because the URL already has "?".
        Matcher m = Pattern.compile("http://radio\\.test/live\\.aac\\?a=1&hd=([^:]+):(\\d+):([0-9a-f]{64})").matcher(url);
        assertTrue(url, m.matches());
        assertEquals(ids.getInstallationId(), m.group(1));
        // The digest is recomputed over id, number and key text joined by colons, so a change in
        // order or separator fails.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                (m.group(1) + ":" + m.group(2) + ":YOUR_HD_AUDIO_SECRET_KEY").getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        // %02x writes each byte as two lowercase digits, e.g. 10 as 0a and -1 as ff.
        for (byte b : digest) hex.append(String.format("%02x", b));
        assertEquals(hex.toString(), m.group(3));

        String escaped = builder().withStreamUrl("http://radio.test/live.aac?tag=rock%26roll")
                .withHdStreamQueryTemplate("hd={{hdauth}}").build();
        // The encoded %26 must stay as it is.
        assertTrue(escaped, escaped.startsWith("http://radio.test/live.aac?tag=rock%26roll&hd="));
    }

    @Test
    public void withoutTemplateOnlyTheDecoratorChangesTheUrl() {
        assertEquals("http://radio.test/live.aac?x=1", builder().withStreamUrl("http://radio.test/live.aac")
                .withHdStreamQueryTemplate("").withDecorator(u -> u + "?x=1").build());
        // A decorator returning null leaves the URL unchanged.
        assertEquals("http://radio.test/live.aac", builder().withStreamUrl("http://radio.test/live.aac")
                .withDecorator(u -> null).build());
        // With no stream URL the result is "", and the decorator's value is not used.
        assertEquals("", builder().withDecorator(u -> "never").build());
    }
}
