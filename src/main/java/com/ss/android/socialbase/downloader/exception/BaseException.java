/*
 * Carries a download failure as an engine error code plus a message, and writes both to a Parcel
 * so that the failure can cross processes. getMessage and toString report the stored message,
 * which setErrorMsg can replace after construction. Only the code and message travel through the
 * Parcel; the cause and stack trace are not written.
 */
package com.ss.android.socialbase.downloader.exception;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A download failure: an error code of the engine and a message; it crosses processes as a Parcelable.
 */
public class BaseException extends Exception implements Parcelable {

    /**
     * Reads the int and then the string, the same order in which writeToParcel writes them;
     * changing one order requires changing the other.
     */
    public static final Creator<BaseException> CREATOR = new Creator<BaseException>() {
        @Override
        public BaseException createFromParcel(Parcel source) {
            return new BaseException(source.readInt(), source.readString());
        }

        @Override
        public BaseException[] newArray(int size) {
            return new BaseException[size];
        }
    };

    private int errorCode;
    private String errorMsg;

    public BaseException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public BaseException(int errorCode, Throwable cause) {
        // A cause whose message is null yields the text "null" rather than a null message. A null
        // cause yields a null message and no cause is set.
        this(errorCode, cause == null ? null : String.valueOf(cause.getMessage()));
        if (cause != null) {
            initCause(cause);
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public String getMessage() {
        return errorMsg;
    }

    @Override
    public String toString() {
        // For example, code 5 with message "timeout" gives BaseException{5: timeout}; a subclass
        // prints its own simple name instead.
        return getClass().getSimpleName() + "{" + errorCode + ": " + errorMsg + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
    }
}
