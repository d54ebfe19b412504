/*
 * Bundles completion-screen data as a Parcelable: a squeeze count and an exercise duration, both
 * kept as strings, plus an int count per day. The parcel layout is string, string, int.
 * writeToParcel, readFromParcel and the Parcel constructor must agree on it, since values are read
 * back by position.
 */
package com.miratec.landador.module_exercise.welldone;

import android.os.Parcel;
import android.os.Parcelable;

public class WellDoneParams implements Parcelable {
    private String squeezeCount;

    private String exerciseSecond;

    private int countPerDay;

    public String getSqueezeCount() {
        return squeezeCount;
    }

    public void setSqueezeCount(String squeezeCount) {
        this.squeezeCount = squeezeCount;
    }

    public String getExerciseSecond() {
        return exerciseSecond;
    }

    public void setExerciseSecond(String exerciseSecond) {
        this.exerciseSecond = exerciseSecond;
    }

    public int getCountPerDay() {
        return countPerDay;
    }

    public void setCountPerDay(int countPerDay) {
        this.countPerDay = countPerDay;
    }

    /**
     * The only public constructor takes all three values. Null strings are accepted, and
     * Parcel.writeString records them as null.
     */
    public WellDoneParams(String squeezeCount, String exerciseSecond, int countPerDay) {
        this.squeezeCount = squeezeCount;
        this.exerciseSecond = exerciseSecond;
        this.countPerDay = countPerDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.squeezeCount);
        dest.writeString(this.exerciseSecond);
        dest.writeInt(this.countPerDay);
    }

    /**
     * Refills this object in place from the parcel's current position. Both leading values are
     * strings, so swapping their order here or in writeToParcel would silently exchange count and
     * duration rather than fail.
     */
    public void readFromParcel(Parcel source) {
        this.squeezeCount = source.readString();
        this.exerciseSecond = source.readString();
        this.countPerDay = source.readInt();
    }

    protected WellDoneParams(Parcel in) {
        this.squeezeCount = in.readString();
        this.exerciseSecond = in.readString();
        this.countPerDay = in.readInt();
    }

    /**
     * Android uses this to recreate instances, and createFromParcel goes through the protected
     * Parcel constructor.
     */
    public static final Creator<WellDoneParams> CREATOR = new Creator<WellDoneParams>() {
        @Override
        public WellDoneParams createFromParcel(Parcel source) {
            return new WellDoneParams(source);
        }

        @Override
        public WellDoneParams[] newArray(int size) {
            return new WellDoneParams[size];
        }
    };
}
