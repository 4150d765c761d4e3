package com.selvalio.paas.agent.cm;

import java.nio.ByteBuffer;

/**
 * Ints on the wire to the cm server: 4 bytes, big-endian, both ways.
 */
public class DataChangeUtils {

    public static int changeByteToInt(byte[] bytes, int offset) {
        return ByteBuffer.wrap(bytes, offset, 4).getInt();
    }

    public static byte[] changeIntToByte(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }
}
