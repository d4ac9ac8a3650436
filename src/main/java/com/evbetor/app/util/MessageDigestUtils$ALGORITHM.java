/*
 * Lists two message digest algorithms, each storing its lowercase name in name.
 */
package com.evbetor.app.util;

public enum MessageDigestUtils$ALGORITHM {
    MD5("md5"),
    SHA_1("sha-1");
    
    private String name;

    MessageDigestUtils$ALGORITHM(String name) {
        this.name = name;
    }
}
