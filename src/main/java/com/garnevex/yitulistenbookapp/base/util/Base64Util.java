package com.garnevex.yitulistenbookapp.base.util;

import okio.ByteString;

/**
 * 编码转换工具类
 */

public class Base64Util {

    /**
     * 解码（字符串 转 字节数组）
     *
     * @param src 编码后的字符串
     * @return 字节数组
     */
    public static byte[] decode(String src) {
        // No null or format check here; any failure on bad input comes from ByteString.
        return ByteString.decodeBase64(src).toByteArray();
    }

    /**
     * 编码（字节数组 转 字符串）
     *
     * @param bytes 字节数组
     * @return 编码后的字符串
     */
    public static String encode(byte[] bytes) {
        return ByteString.of(bytes).base64();
    }
}
