/*
 * Decodes one MessagePack value per call from an InputStream into plain Java objects: Integer,
 * Long, Float, Double, Boolean, String, List, Map or null. readNext reads the type byte, pulls any
 * length or payload bytes through the readNext* helpers, and recurses for each element of an array
 * or map. The only state is the stream position, so a successful read consumes one complete value,
 * nested ones included. Extension types, the reserved byte and a stream that ends mid-value raise
 * IOException.
 */
package com.sylerio.audioservice.metadata;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MessagePackDecoder {
    /**
     * Caps the first allocation in readNextBytes, so a large declared length costs memory only as
     * bytes actually arrive.
     */
    private static final int READ_CHUNK_SIZE = 8192;

    private final InputStream mInputStream;

    public MessagePackDecoder(InputStream pInputStream) {
        mInputStream = pInputStream;
    }

    public Object read() throws IOException {
        return readNext();
    }

    private Object readNext() throws IOException {
        // The first byte is the type marker; the bit tests split 0x00-0xff into the fixed formats
        // and hand the rest to the switch.
        int in = readNextByte();

        Object value;
        if ((in & 0x80) == 0) { // Bit 7 == 0 --> Fixnum Positive
            // The marker is already the value, e.g. 0x2a yields Integer 42.
            value = in;

        } else {
            if ((in & 0x40) > 0) { // Bit 6 == 1 --> Maybe negative Fixnum or Extension or other type
                if ((in & 0x20) > 0) {  // 5-bit negative fixnum
                    // Setting the upper 24 bits sign-extends the marker: 0xe0 becomes -32 and 0xff
                    // becomes -1.
                    value = in | 0xFFFFFF00;

                } else { // Other types
                    // Only markers 0xc0 to 0xdf reach here, since bits 7 and 6 are set and bit 5
                    // is clear.
                    switch (in) {
                        case 0xc1:
                            throw new IOException("Not used");
                        case 0xc2:
                            value = false;
                            break;
                        case 0xc3:
                            value = true;
                            break;
                        case 0xc4:
                            // Arrays.asList on a byte[] gives a one-element List holding the whole
                            // array, not a list of single bytes.
                            value = Arrays.asList(readNextBytes(readNextInt(1)));
                            break;
                        case 0xc5:
                            value = Arrays.asList(readNextBytes(readNextInt(2)));
                            break;
                        case 0xc6:
                            // A length of 0x80000000 or more comes back negative from readNextInt
                            // and readNextBytes rejects it.
                            value = Arrays.asList(readNextBytes(readNextInt(4)));
                            break;
                        case 0xc7:
                            // Ext 8
                            throw new IOException("We do not support extension types");
                        case 0xc8:
                            // Ext 16
                            throw new IOException("We do not support extension types");
                        case 0xc9:
                            // Ext 32
                            throw new IOException("We do not support extension types");
                        case 0xca:
                            value = ByteBuffer.wrap(readNextBytes(4)).order(ByteOrder.BIG_ENDIAN).getFloat();
                            break;
                        case 0xcb:
                            value = ByteBuffer.wrap(readNextBytes(8)).order(ByteOrder.BIG_ENDIAN).getDouble();
                            break;
                        case 0xcc:
                            value = readNextByte(); // Read next unsigned byte
                            break;
                        case 0xcd:
                            value = readNextInt(2); // Read next unsigned 16
                            break;
                        case 0xce:
                            // Held in a long so the unsigned range fits: ff ff ff ff yields
                            // 4294967295, not -1.
                            value = readNextLong(4); // Read next unsigned 32
                            break;
                        case 0xcf:
                            value = readNextLong(8); // Read next unsigned 64
                            break;
                        case 0xd0:
                            // The byte cast restores the sign, so 0x80 yields -128 and 0x7f yields
                            // 127.
                            value = convertByteToInt((byte) readNextByte()); // Read next signed byte
                            break;
                        case 0xd1:
                            // Casting through short sign-extends the 16 bits: 0xfffe yields -2.
                            value = (int) (short) readNextInt(2); // Read next signed 16
                            break;
                        case 0xd2:
                            // Four bytes shifted into an int land in two's complement directly: ff
                            // ff ff fe yields -2.
                            value = readNextInt(4); // Read next signed 32
                            break;
                        case 0xd3:
                            value = readNextLong(8); // Read next signed 64
                            break;
                        case 0xd4: // Fixext 1
                        case 0xd5: // Fixext 2
                        case 0xd6: // Fixext 4
                        case 0xd7: // Fixext 8
                        case 0xd8: // Fixext 16
                            throw new IOException("We do not support extension types");
                        case 0xd9:
                            // str 8, 16 and 32 differ only in the width of the length prefix read
                            // before the bytes.
                            value = new String(readNextBytes(readNextInt(1))); // Read next String
                            break;
                        case 0xda:
                            value = new String(readNextBytes(readNextInt(2))); // Read next String
                            break;
                        case 0xdb:
                            value = new String(readNextBytes(readNextInt(4))); // Read next String
                            break;
                        case 0xdc:
                            value = readNextList(readNextInt(2)); // Read next List
                            break;
                        case 0xdd:
                            value = readNextList(readNextInt(4)); // Read next List
                            break;
                        case 0xde:
                            value = readNextMap(readNextInt(2)); // Read next Map
                            break;
                        case 0xdf:
                            value = readNextMap(readNextInt(4)); // Read next Map;
                            break;
                        default:
                            // 0xc0, the nil marker, is the only byte left unmatched, so it decodes
                            // to null.
                            value = null;
                    }
                }

            } else {
                if ((in & 0x20) > 0) {  // fixstr, 5-bit length
                    // For example 0xa3 reads the next 3 bytes as the string, and 0xa0 yields an
                    // empty string.
                    value = new String(readNextBytes(in & 0x1f));

                } else if ((in & 0x10) > 0) {  // 4-bit fixarray
                    value = readNextList(in & 0x0f);

                } else {  // 4-bit fixmap
                    // Markers 0x80 to 0x8f; 0x82 reads two key-value pairs.
                    value = readNextMap(in & 0x0f);
                }
            }
        }
        return value;
    }

    /**
     * Turning the -1 end-of-stream result into EOFException means callers only ever see 0 to 255.
     */
    private int readNextByte() throws IOException {
        int b = mInputStream.read();
        if (b < 0) {
            throw new EOFException("Unexpected end of stream");
        }
        return b;
    }

    /**
     * Big-endian: each byte shifts the total left by eight, so 0x01 0x02 gives 258; with length 4
     * the top bit becomes the int's sign bit.
     */
    private int readNextInt(int length) throws IOException {
        int v = 0;
        for (int i = 0; i < length; i++) {
            v = v << 8 | readNextByte();
        }
        return v;
    }

    private long readNextLong(int length) throws IOException {
        long v = 0;
        for (int i = 0; i < length; i++) {
            v = v << 8 | (long) readNextByte();
        }
        return v;
    }

    private byte[] readNextBytes(int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid length " + length);
        }
        // A zero length returns an empty array without touching the stream.
        byte[] buffer = new byte[Math.min(length, READ_CHUNK_SIZE)];
        int total = 0;
        while (total < length) {
            if (total == buffer.length) {
                // Doubles when full, capped at length, so the returned array is exactly length
                // bytes; 20000 grows 8192, 16384, 20000. The loop is needed because read may
                // return fewer bytes than asked.
                buffer = Arrays.copyOf(buffer, (int) Math.min((long) length, (long) buffer.length * 2));
            }
            int bytesRead = mInputStream.read(buffer, total, buffer.length - total);
            if (bytesRead < 0) {
                throw new IOException("Could not read enough bytes length " + length);
            }
            total += bytesRead;
        }
        return buffer;
    }

    private Map<Object, Object> readNextMap(int mapSize) throws IOException {
        if (mapSize < 0) {
            throw new IOException("Invalid map size " + mapSize);
        }
        Map<Object, Object> map = new HashMap<>();
        for (int i = 0; i < mapSize; i++) {
            // Arguments are evaluated left to right, so the key is decoded before its value as on
            // the wire; a repeated key keeps the last value.
            map.put(readNext(), readNext());
        }
        return map;
    }

    private List<Object> readNextList(int arraySize) throws IOException {
        if (arraySize < 0) {
            throw new IOException("Invalid list size " + arraySize);
        }
        List<Object> list = new LinkedList<>();
        for (int i = 0; i < arraySize; i++) {
            list.add(readNext());
        }
        return list;
    }

    /**
     * For -128 to -1 the upper 24 bits are already set, so the int keeps its value; 0 to 127 pass
     * through.
     */
    private int convertByteToInt(int value) {
        if (value < 0) {
            return value | 0xFFFFFF00;
        } else {
            return value;
        }
    }
}
