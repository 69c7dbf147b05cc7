package com.tw.brisarex.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ComicCaculateTree {
    private final static String decodedKey = new String(new GZStringCracker().xorBytes(new byte[]{}));
    private static String sKey = decodedKey;
    private static String ivParameter = sKey;
    public static String decrypt(String sSrc) throws Exception {
        try
        {
            byte[] raw = sKey.getBytes((new String(new GZStringCracker().xorBytes(new byte[]{}))));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, new String(new GZStringCracker().xorBytes(new byte[]{})));
            Cipher cipher = Cipher.getInstance(new String(new GZStringCracker().xorBytes(new byte[]{})));
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] encrypted1 = Base64.decode(sSrc, Base64.DEFAULT);
            byte[] original = cipher.doFinal(encrypted1);
            String originalString = new String(original, "utf-8");
            return originalString;
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
