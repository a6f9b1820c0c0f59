/*
 * Stand-in for the bokecc (CC video) player SDK's HuodeException, which no registry serves: an
 * SDK error with its numeric code.
 */
package com.bokecc.sdk.mobile.exception;

public class HuodeException extends Exception {
    private final int errorCode;

    public HuodeException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getIntErrorCode() {
        return errorCode;
    }
}
