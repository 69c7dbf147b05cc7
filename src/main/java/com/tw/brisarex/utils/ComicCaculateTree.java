/*
 * Decrypts Base64 text into a UTF-8 string with javax.crypto. The cipher transformation, key
 * charset, key and IV are all built at runtime by passing byte arrays through
 * GZStringCracker.xorBytes. The same string supplies both the key and the IV bytes. Any failure
 * returns null instead of throwing.
 */
package com.tw.brisarex.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ComicCaculateTree {
    private final static String decodedKey = new String(new GZStringCracker().xorBytes(new byte[]{81,121,20,127,79,106,89,42,87,107,66,51,15,51,27,115}));
    private static String sKey = decodedKey;
    private static String ivParameter = sKey;
    public static String decrypt(String sSrc) throws Exception {
        try
        {
            byte[] raw = sKey.getBytes((new String(new GZStringCracker().xorBytes(new byte[]{80,122,92,48,5}))));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, new String(new GZStringCracker().xorBytes(new byte[]{100,75,105})));
            Cipher cipher = Cipher.getInstance(new String(new GZStringCracker().xorBytes(new byte[]{100,75,105,50,126,65,105,100,117,69,121,78,8,83,75,47,65,103,84,122})));
            // Unlike the key bytes, which name their charset explicitly, these IV bytes use the
            // platform default charset.
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypted1 = Base64.decode(sSrc, Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted1);
            String originalString = new String(original, "utf-8");
            return originalString;
        }
        catch (Exception e)
        {
            // Bad Base64, wrong padding and key setup errors all end here, so callers must check
            // the result for null.
            return null;
        }
    }
}
