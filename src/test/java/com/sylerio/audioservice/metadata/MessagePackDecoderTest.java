/*
 * Feeds hand-written MessagePack bytes to MessagePackDecoder and compares the single value it
 * reads with a Java value. The cases cover a map holding a string and a list of integers, signed
 * and unsigned integers, nil, and big-endian floats of both widths. The decoder must also fail
 * with an IOException on empty input, on a string cut short, and on an extension type. decode
 * turns its int arguments into a byte array and reads one value from a stream over it.
 */
package com.sylerio.audioservice.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MessagePackDecoderTest {

    /**
     * Each int is cast to a byte, so values from 0x80 to 0xff become negative bytes and char
     * literals pass their code points; only the first value in the stream is read.
     */
    private static Object decode(int... bytes) throws IOException {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
        return new MessagePackDecoder(new ByteArrayInputStream(data)).read();
    }

    @Test
    public void decodesAMetadataMapOfStringsAndNumbers() throws IOException {
        // {"title": "Song", "ids": [1, -1, 300]}
        Map<Object, Object> expected = new HashMap<>();
        expected.put("title", "Song");
        expected.put("ids", Arrays.asList(1, -1, 300));
        // Map and List equality ignore the concrete class, but each number must decode as an
        // Integer to equal the boxed values in Arrays.asList.
        assertEquals(expected, decode(0x82, 0xa5, 't', 'i', 't', 'l', 'e', 0xa4, 'S', 'o', 'n', 'g',
                0xa3, 'i', 'd', 's', 0x93, 0x01, 0xff, 0xcd, 0x01, 0x2c));
    }

    @Test
    public void decodesSignedAndUnsignedIntegers() throws IOException {
        // decode returns Object, so assertEquals compares boxed values: -1 and -2 must come back
        // as Integer, and the value above int range must come back as Long.
        assertEquals(-1, decode(0xd0, 0xff));
        assertEquals(-2, decode(0xd1, 0xff, 0xfe));
        assertEquals(0xfffffffeL, decode(0xce, 0xff, 0xff, 0xff, 0xfe));
        assertNull(decode(0xc0));
    }

    @Test
    public void decodesBigEndianFloats() throws IOException {
        // 1.5f must decode to a Float and -2.0 to a Double; a Float would not equal the Double
        // expected here.
        assertEquals(1.5f, decode(0xca, 0x3f, 0xc0, 0x00, 0x00));
        assertEquals(-2.0, decode(0xcb, 0xc0, 0x00, 0, 0, 0, 0, 0, 0));
    }

    @Test
    public void rejectsTruncatedStreamsAndExtensionTypes() throws IOException {
        try {
            // Empty input must throw EOFException specifically; the two later cases accept any
            // IOException.
            decode();
            fail();
        } catch (EOFException expected) {
        }
        try {
            decode(0xa5, 'a', 'b');
            fail();
        } catch (IOException expected) {
        }
        try {
            decode(0xd4, 0x01, 0x02);
            fail();
        } catch (IOException expected) {
        }
    }
}
