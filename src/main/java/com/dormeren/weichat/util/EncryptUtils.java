/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, or an empty
 * string if hashing throws.
 */
package com.dormeren.weichat.util;

import java.security.MessageDigest;

public class EncryptUtils {
    /**
     * Md5加密
     *
     * @param data 待加密的字符串
     * @return 小写十六进制摘要，出错时为空串
     */
    public static String encryptMD5ToString(final String data) {
        String text = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on it.
            md5.update(data.getBytes());
            byte[] b = md5.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so adding 256 maps -1 to 255, and values under 16 get a
                // leading zero, turning 0x0a into "0a".
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            text = buf.toString();
        } catch (Exception e) {
            System.out.println(e);
        }
        return text;
    }

}
