/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.unicorn.api;

/** The visitor's identity: an id and a JSON array of shown fields. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
