/*
 * Carries a pause screen's title, an int source, the remaining time and a hardware flag between
 * Android components as a Parcelable. writeToParcel, readFromParcel and the Parcel constructor
 * must keep the same order: title, source, leftTime, flag. Parcel values are read back by
 * position, not by name, so a mismatch corrupts every later field.
 */
package com.miratec.landador.module_exercise.pause;

import android.os.Parcel;
import android.os.Parcelable;

public class ExercisePauseParams implements Parcelable {

    private String title;

    private int source;

    private int leftTime;

    private boolean isWithHardware;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public boolean isWithHardware() {
        return isWithHardware;
    }

    public void setWithHardware(boolean withHardware) {
        isWithHardware = withHardware;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.source);
        dest.writeInt(this.leftTime);
        // The flag travels as one byte, 1 for true and 0 for false, and both readers treat any
        // nonzero byte as true.
        dest.writeByte(this.isWithHardware ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills this existing object in place, starting at the parcel's current read position, in
     * the same order that writeToParcel uses.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.source = source.readInt();
        this.leftTime = source.readInt();
        this.isWithHardware = source.readByte() != 0;
    }

    public ExercisePauseParams() {
    }

    protected ExercisePauseParams(Parcel in) {
        this.title = in.readString();
        this.source = in.readInt();
        this.leftTime = in.readInt();
        this.isWithHardware = in.readByte() != 0;
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the protected Parcel
     * constructor. newArray returns an array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<ExercisePauseParams> CREATOR = new Parcelable.Creator<ExercisePauseParams>() {
        @Override
        public ExercisePauseParams createFromParcel(Parcel source) {
            return new ExercisePauseParams(source);
        }

        @Override
        public ExercisePauseParams[] newArray(int size) {
            return new ExercisePauseParams[size];
        }
    };
}
