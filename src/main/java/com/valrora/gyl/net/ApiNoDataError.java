package com.valrora.gyl.net;

/**
 * A response whose state is not 1. Carries the server's state as code, its message and its data.
 */
public class ApiNoDataError extends RuntimeException {
    private final int code;
    private final Object data;

    public ApiNoDataError(String message, int code, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
