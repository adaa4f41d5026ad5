package com.ralmelin.eoojoke.base;

/**
 * The server's answer envelope: ErrorCode ("0000" = ok), ErrorMessage and Data (an Integer, an
 * object or a list).
 */
public class ApiResponse {

    private String code;

    private String message;

    private Object data;

    public String getCode() {
        return code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    /**
     * JsonParser's names for the same three fields.
     */
    public void setErrorCode(String code) {
        this.code = code;
    }

    public void setErrorMessage(String message) {
        this.message = message;
    }

    public void setDataList(Object data) {
        this.data = data;
    }
}
