// Backend stand-in for the com.belvodex.ths app (stubs/server): a business error, answered as the
// app's envelope with this status_code and message (402 = token expired).
package stubserver;

/** A business error: becomes the app's envelope with this status_code and message. */
final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
