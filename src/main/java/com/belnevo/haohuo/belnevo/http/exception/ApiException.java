package com.belnevo.haohuo.belnevo.http.exception;

/**
 * Error given to HttpRxObserver.onError: the server's code and message of an error envelope, or
 * a local code and message for a failed call.
 */
public class ApiException extends Exception {
    private int code;
    private String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
