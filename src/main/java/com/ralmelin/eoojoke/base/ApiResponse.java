package com.ralmelin.eoojoke.base;

/**
 * Plain holder. tag carries any object a caller attaches and is not read in this class.
 */
public class ApiResponse {

    private String title;

    private String url;

    private Object tag;

    public String getTitle() {
        return title;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * The envelope's ErrorCode ("0000" = ok); the same field as title.
     */
    public String getCode() {
        return title;
    }

    public void setCode(String code) {
        this.title = code;
    }

    /**
     * The envelope's ErrorMessage; the same field as url.
     */
    public String getMessage() {
        return url;
    }

    public void setMessage(String message) {
        this.url = message;
    }

    /**
     * The envelope's Data (an Integer, an object or a list); the same field as tag.
     */
    public Object getData() {
        return tag;
    }

    public void setData(Object data) {
        this.tag = data;
    }

    /**
     * JsonParser's names for the same three fields.
     */
    public void setErrorCode(String code) {
        this.title = code;
    }

    public void setErrorMessage(String message) {
        this.url = message;
    }

    public void setDataList(Object data) {
        this.tag = data;
    }
}
