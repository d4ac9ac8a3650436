/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): URL helpers.
 */
package com.qiyukf.nimlib.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class UrlUtil {
    private UrlUtil() {
    }

    /** [url] percent-encoded as UTF-8, so it can be part of a key; null gives "". */
    public static String encode(String url) {
        if (url == null) {
            return "";
        }
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }
}
