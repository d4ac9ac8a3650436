/*
 * Stand-in for QiYu (NetEase customer-service chat SDK): a plain stand-in so the app's code runs;
 * it opens no chat.
 */
package com.qiyukf.unicorn.api.event.entry;

import java.util.List;

/** A permission request raised by the chat: the scene it came from and the permissions asked. */
public class RequestPermissionEventEntry {
    private int scenesType;
    private List<String> permissionList;

    public void setScenesType(int scenesType) {
        this.scenesType = scenesType;
    }

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }
}
