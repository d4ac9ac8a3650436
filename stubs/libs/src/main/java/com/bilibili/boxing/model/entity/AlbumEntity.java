/* Stand-in for the Boxing image picker's AlbumEntity (com.bilibili.boxing, not served): an album
   of the device's media, with whether it is the chosen one (b), its bucket id (c) and its name (d). */
package com.bilibili.boxing.model.entity;

public class AlbumEntity {
    public boolean b;
    public String c;
    public String d;
}
