/*
 * Encodes byte arrays into Base64 text using the A–Z, a–z, 0–9, '+', '/' alphabet with '='
 * padding. A static initializer fills a value-to-character table and a character-to-value table
 * once. encode walks the input three bytes at a time, writing four characters per group, then a
 * padded final group for one or two leftover bytes.
 */
package com.branelia.sgqlz.uc.util;

/**
 * Base-64 encoder.
 */
public final class Base64Codec {
	
	private static final char[] encodeTable;
    private static final byte[] decodeTable;
    static {
        // The decode table covers 7-bit ASCII. Characters outside the alphabet stay -1, and the
        // others get their 6-bit values, e.g. 'a' is 26 and '0' is 52.
        decodeTable = new byte[128];
        encodeTable = new char[64];

        // initialize the decoding table
        for (int i = 0; i < 128; i++) {
            decodeTable[i] = (byte) (-1);
        }
        for (int i = (int) 'Z'; i >= (int) 'A'; i--) {
            decodeTable[i] = (byte) (i - (int) 'A');
        }
        for (int i = (int) 'z'; i >= (int) 'a'; i--) {
            decodeTable[i] = (byte) (i - (int) 'a' + 26);
        }
        for (int i = (int) '9'; i >= (int) '0'; i--) {
            decodeTable[i] = (byte) (i - (int) '0' + 52);
        }
        decodeTable[(int) '+'] = 62;
        decodeTable[(int) '/'] = 63;

        // initialize the encoding table
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }

        for (int i = 0, j = 26; i <= 25; i++, j++) {
            encodeTable[j] = (char) ('a' + i);
        }

        for (int i = 0, j = 52; i <= 9; i++, j++) {
            encodeTable[j] = (char) ('0' + i);
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    
    /**
     * encodes an array of bytes as a base-64 String.
     *
     * @param message
     *            the array of bytes to encode.
     * @return the encoded base-64 string.
     */
    public static String encode(byte[] message) {
        if (message == null) return null;

        String result = null;
        
        /*
         * total bits = 8 * message.length get the number of trio base-64
         * byte[]bytes. If an extra group is needed then that value is 1.
         */
        final int bitLength = message.length * 8;
        // An empty array yields the empty string, and a null array yields null.
        if(bitLength !=0){
            // bitLength is a multiple of 8, so the remainder is 0, 8 or 16, meaning zero, one or
            // two leftover bytes. For example, 4 bytes give one full group plus remainder 8, so
            // the output is 8 characters ending in "==".
            final int extraBytes = bitLength % 24;
            final int groups = bitLength / 24;
            final char[] rslt = new char[(extraBytes == 0) ? (4 * groups) : (4 * (groups + 1))];

            // encode the trio bytes into base-64
            int i = 0, offset = 0;
            for (; i < groups; i++) {
                final byte msg1 = message[offset++];
                final byte msg2 = message[offset++];
                final byte msg3 = message[offset++];

                final byte m2AndFF = (byte) (msg2 & (byte) 0x0F);
                final byte m1AndFF = (byte) (msg1 & (byte) 0x03);

                // Java bytes are signed and >> copies the sign bit, so for a negative byte the XOR
                // clears the copied bits. For example, 0x80 >> 2 is -32, and XOR with 0xC0 leaves
                // 32. base1 and base2 do the same for the top 4 and top 2 bits.
                final byte base0 = ((msg1 & (byte) 0x80) == 0) ? (byte) (msg1 >> 2)
                        : (byte) ((msg1 >> 2) ^ (byte) 0xC0);
                final byte base1 = ((msg2 & (byte) 0x80) == 0) ? (byte) (msg2 >> 4)
                        : (byte) ((msg2 >> 4) ^ (byte) 0xF0);
                final byte base2 = ((msg3 & (byte) 0x80) == 0) ? (byte) (msg3 >> 6)
                        : (byte) ((msg3 >> 6) ^ (byte) 0xFC);

                rslt[4 * i + 0] = encodeTable[base0];
                // Each character joins the low bits of one byte with the high bits of the next:
                // "Man" (77, 97, 110) gives 19, 22, 5 and 46, which is "TWFu".
                rslt[4 * i + 1] = encodeTable[base1 | (m1AndFF << 4)];
                rslt[4 * i + 2] = encodeTable[base2 | (m2AndFF << 2)];
                rslt[4 * i + 3] = encodeTable[(msg3 & (byte) 0x3F)];
            }

            // check whether extra bytes are needed.
            if (extraBytes == 8) {
                // extra group of 1, i.e. only one byte[msg1] is present
                final byte msg1 = message[offset];
                final byte m1AndFF = (byte) (msg1 & (byte) 0x03);

                final byte base0 = ((msg1 & (byte) 0x80) == 0) ? (byte) (msg1 >> 2)
                        : (byte) ((msg1 >> 2) ^ (byte) 0xC0);

                rslt[4 * i + 0] = encodeTable[base0];
                // The lone byte's two low bits become the top of the second character, and the two
                // missing characters are written as '='.
                rslt[4 * i + 1] = encodeTable[m1AndFF << 4];
                rslt[4 * i + 2] = '=';
                rslt[4 * i + 3] = '=';
            } else if (extraBytes == 16) {
                // extra group of 2, i.e. two bytes[msg1 ... msg2] are present
                final byte msg1 = message[offset];
                final byte msg2 = message[offset + 1];

                final byte m2AndFF = (byte) (msg2 & (byte) 0x0F);
                final byte m1AndFF = (byte) (msg1 & (byte) 0x03);

                final byte base0 = ((msg1 & (byte) 0x80) == 0) ? (byte) (msg1 >> 2)
                        : (byte) ((msg1 >> 2) ^ (byte) 0xC0);
                final byte base1 = ((msg2 & (byte) 0x80) == 0) ? (byte) (msg2 >> 4)
                        : (byte) ((msg2 >> 4) ^ (byte) 0xF0);

                rslt[4 * i + 0] = encodeTable[base0];
                rslt[4 * i + 1] = encodeTable[base1 | (m1AndFF << 4)];
                // Two bytes hold 16 real bits, so the third character carries msg2's last 4 bits
                // padded with zeros, and only the last character is '='.
                rslt[4 * i + 2] = encodeTable[m2AndFF << 2];
                rslt[4 * i + 3] = '=';
            }
            result = new String(rslt);
        }else{
            result = "";
        }

        return result;
    }
}
