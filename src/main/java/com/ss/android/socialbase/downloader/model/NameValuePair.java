/*
 * Holds an immutable name and value that can travel in a Parcel. Pairs are equal only when both
 * fields match, but they are ordered by name alone.
 */
package com.ss.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.text.chars.CharAppender;
import app.text.chars.PairAppender;

import strings.StringDecoder;

public class NameValuePair implements Parcelable, Comparable {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static final Parcelable.Creator<NameValuePair> CREATOR = new Parcelable.Creator<NameValuePair>() {
        @Override
        public NameValuePair createFromParcel(Parcel parcel) {
            return new NameValuePair(parcel);
        }

        @Override
        public NameValuePair[] newArray(int size) {
            return new NameValuePair[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NameValuePair nameValuePair = (NameValuePair) obj;
        // TextUtils.equals treats two nulls as equal, and hashCode uses 0 for a null field, so
        // pairs with null fields still match consistently.
        return TextUtils.equals(this.name, nameValuePair.name) && TextUtils.equals(this.value, nameValuePair.value);
    }

    @Override
    public int hashCode() {
        return ((this.name == null ? 0 : this.name.hashCode()) * 31) + (this.value != null ? this.value.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Builds the text from a decoded prefix followed by the name and the value, passing a
        // single quote and a closing brace to the helpers.
        builder.append(StringDecoder.decode("", ""));
        PairAppender.append(builder, this.name, '\'', "", "");
        return CharAppender.appendAndFinish(builder, this.value, '\'', '}');
    }

    @Override
    public int compareTo(Object other) {
        // Ordering looks only at the name, so pairs with the same name and different values
        // compare as 0 while equals reports false. A null name sorts before any other name, a
        // non-pair argument gives 1, and the result is reduced to -1, 0 or 1.
        if (!(other instanceof NameValuePair)) {
            return 1;
        }
        if (TextUtils.equals(this.name, ((NameValuePair) other).getName())) {
            return 0;
        }
        if (this.name == null) {
            return -1;
        }
        if (((NameValuePair) other).getName() == null) {
            return 1;
        }
        int compareTo = this.name.compareTo(((NameValuePair) other).getName());
        return compareTo > 0 ? 1 : compareTo < 0 ? -1 : 0;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The name is written before the value, and the Parcel constructor reads them back in that
        // order.
        parcel.writeString(this.name);
        parcel.writeString(this.value);
    }

    public NameValuePair(Parcel parcel) {
        this.name = parcel.readString();
        this.value = parcel.readString();
    }
}
