/* Stand-in for the Boxing image picker's ImageMedia (com.bilibili.boxing, not served): an image
   of the device's media; d is whether it is selected, c() whether it is a GIF too big to pick. */
package com.bilibili.boxing.model.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.bilibili.boxing.model.entity.BaseMedia;

public class ImageMedia extends BaseMedia {
    /** GIFs above this many bytes cannot be picked. */
    private static final long MAX_GIF_SIZE = 1024 * 1024L;

    public boolean d;
    private String mimeType;

    public ImageMedia(String id, String path) {
        super(id, path);
    }

    protected ImageMedia(Parcel in) {
        super(in);
        this.d = in.readByte() != 0;
        this.mimeType = in.readString();
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** Whether this is a GIF larger than the picker takes. */
    public boolean c() {
        return "image/gif".equals(mimeType) && getSize() > MAX_GIF_SIZE;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(d ? (byte) 1 : (byte) 0);
        dest.writeString(mimeType);
    }

    public static final Parcelable.Creator<ImageMedia> CREATOR = new Parcelable.Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel source) {
            return new ImageMedia(source);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };
}
