/*
 * Wraps one SHA-256 MessageDigest and turns a string's bytes into a hex digest via
 * NumberUtils.bytesToHex.
 */
package com.sylerio.guacamole.playback.live.utils;

import com.global.guacamole.utils.NumberUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class MessageDigestFacade {

    private static final String SHA256_ALGORITHM = "SHA-256";

    private final MessageDigest sha256Decoder;

    MessageDigestFacade() {
        try {
            // A missing SHA-256 algorithm is rethrown unchecked, so construction yields a usable
            // digest or fails.
            sha256Decoder = MessageDigest.getInstance(SHA256_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    String decodeSha256Hex(String message) {
        if (sha256Decoder == null) {
            return "";
        }
        sha256Decoder.update(message.getBytes());
        // digest finishes and resets the instance, so each call hashes only its own message.
        return NumberUtils.bytesToHex(sha256Decoder.digest());
    }
}
