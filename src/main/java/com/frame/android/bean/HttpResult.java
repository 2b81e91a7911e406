package com.frame.android.bean;

/**
 * The envelope of every API answer: a status code (1 is success), a message for the user and the
 * payload.
 */
public class HttpResult<T> {
    private Integer code;
    private String message;
    private T object;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getObject() {
        return object;
    }
}
