/* Stand-in for the Boxing image picker's BaseMedia (com.bilibili.boxing, not served): one item of
   the device's media, with its id, file path and size in bytes, handed between screens as a
   Parcelable. */
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseMedia implements Parcelable {
    protected String id;
    protected String path;
    protected long size;

    public BaseMedia(String id, String path) {
        this.id = id;
        this.path = path;
    }

    protected BaseMedia(Parcel in) {
        this.id = in.readString();
        this.path = in.readString();
        this.size = in.readLong();
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeLong(size);
    }
}
