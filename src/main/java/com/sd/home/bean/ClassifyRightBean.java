/*
 * Carries one item with a name, image source, tag, title name and a title flag, and can be passed
 * between Android components as a Parcelable. Only the name is required at construction; the rest
 * is set afterwards.
 */
package com.sd.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassifyRightBean implements Parcelable {
    private String name;
    private String imgsrc;
    private String tag;
    private String titleName;
    private boolean isTitle;

    /**
     * Reads in the exact order writeToParcel writes (name, titleName, tag, flag byte, imgsrc),
     * which differs from the field order; changing one method without the other mixes up the
     * fields.
     */
    protected ClassifyRightBean(Parcel in) {
        name = in.readString();
        titleName = in.readString();
        tag = in.readString();
        isTitle = in.readByte() != 0;
        imgsrc = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ClassifyRightBean> CREATOR = new Creator<ClassifyRightBean>() {
        @Override
        public ClassifyRightBean createFromParcel(Parcel in) {
            return new ClassifyRightBean(in);
        }

        @Override
        public ClassifyRightBean[] newArray(int size) {
            return new ClassifyRightBean[size];
        }
    };

    public ClassifyRightBean(String name) {
        this.name = name;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getTitleName() {
        return titleName;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Sets the isTitle flag only; titleName is set separately through setTitleName.
     */
    public void setTitle(boolean title) {
        isTitle = title;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The boolean is written as one byte, 1 or 0, and the constructor reads any non-zero byte as
     * true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(titleName);
        dest.writeString(tag);
        dest.writeByte((byte) (isTitle ? 1 : 0));
        dest.writeString(imgsrc);
    }
}
