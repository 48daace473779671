/*
 * Mutable bean, filled by setters after parsing and read by result callbacks. data is typed
 * Object, so readers must check its class, as the demand info fetch does with instanceof.
 */
package response;

/**
 * A parsed business answer {code, msg, payload}: the code, the message and the payload filled
 * into the requested class (or a list of it, or the raw value).
 */
public class ResponseResult {

    private int code;
    private String message;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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

    public void setData(Object data) {
        this.data = data;
    }
}
