package com.calvenix.common_library.base;

/**
 * Outer fields of every server answer: status "200" is success, "201" an expired session.
 */
public class BaseBean {
    public String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
