/*
 * Applies a repeating XOR mask to a byte array or to a string's default-charset bytes. Each
 * instance builds the mask from keySource in its constructor. Because XOR is its own inverse,
 * running xorBytes twice restores the input.
 */
package com.tw.brisarex.utils;

public class GZStringCracker {
    private byte[] xorKey = null;
    private final static String keySource = new String(new byte[]{51,55,49,52,53,56,50,57,54,49,48,51,52,50,55,53});

    public GZStringCracker()
    {
        // key source holds two decimal digits per key byte
        xorKey = new byte[keySource.length()/2];
        for(int i=0;i<xorKey.length;i++)
        {
            String keyByteStr = keySource.substring(i*2, i*2+2);
            // Byte.parseByte reads each two-character slice as a signed decimal, so a slice above
            // 127 would throw NumberFormatException.
            xorKey[i] = Byte.parseByte(keyByteStr);
        }
    }
    public byte[] xorBytes(byte[] bytes)
    {
        if(bytes == null)
            return null;

        byte[] result = new byte[bytes.length];
        for(int i=0;i<bytes.length;i++)
        {
            // For a mask of length n, input byte i uses mask byte i mod n. For example, i=10 with
            // n=8 uses mask byte 2.
            result[i] = (byte)(bytes[i]^xorKey[i%xorKey.length]);
        }
        return result;
    }
    public byte[] xorString(String str)
    {
        // Unlike xorBytes, an empty string yields null. A null str throws NullPointerException
        // from equals.
        if(str.equals(""))
            return null;

        byte[] strByteArray = str.getBytes();
        byte[] result = new byte[strByteArray.length];
        for(int i=0;i<strByteArray.length;i++)
        {
            result[i] = (byte)(strByteArray[i]^xorKey[i%xorKey.length]);
        }
        return result;
    }
}
