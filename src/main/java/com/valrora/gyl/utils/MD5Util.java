/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters. MD5Encode
 * encodes the text to bytes, digests them, and passes the 16 result bytes through
 * byteArrayToHexString. That method turns each byte into two characters via byteToHexString and
 * the hexDigits table.
 */
package com.valrora.gyl.utils;

import java.security.MessageDigest;

/**
 * MD5加密工具类
 */
public class MD5Util {
    /**
     * Each byte adds exactly two characters, so a 16-byte MD5 digest always yields 32 characters.
     */
    private static String byteArrayToHexString(byte b[]) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++)
            resultSb.append(byteToHexString(b[i]));

        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        // Java bytes are signed, so adding 256 to a negative value maps it into 0..255 (for
        // example -1 becomes 255, which splits into 15 and 15 and gives "ff").
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * 返回32位 小写 加密的md5字符串
     *
     * @param origin
     * @param charsetname
     * @return
     */
    public static String MD5Encode(String origin, String charsetname) {
        // A null origin throws inside the try, reaches the empty catch, and the method returns
        // null.
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // When no charset name is given, the platform default encoding is used.
            if (charsetname == null || "".equals(charsetname)) {
                resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
            } else {
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
            }
        } catch (Exception exception) {
        }
        return resultString;
    }

    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

}
