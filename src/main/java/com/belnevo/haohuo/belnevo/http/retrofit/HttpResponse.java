package com.belnevo.haohuo.belnevo.http.retrofit;

/**
 * The server's envelope: {"code": 200, "msg": "...", "data": ...}. code 200 is success; any
 * other code is an error whose msg the screens show. data is any JSON value.
 */
public class HttpResponse {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
