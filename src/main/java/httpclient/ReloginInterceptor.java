/*
 * Intercepts HTTP responses and, on status 203, posts a relogin callback to the main executor. It
 * inspects only the code, never the headers.
 */
package httpclient;

import com.telnevio.liveaddons.core.utils.AppExecutors;
import com.telnevio.liveaddons.http.Headers;

import app.http.ResponseInterceptor;

public class ReloginInterceptor extends ResponseInterceptor {

    public ReloginListener listener;

    public ReloginInterceptor(ReloginListener listener) {
        this.listener = listener;
    }

    public static ReloginListener getListener(ReloginInterceptor interceptor) {
        return interceptor.listener;
    }

    @Override
    public boolean handleHeaders(Headers headers, String method, int httpCode) {
        // 响应码为 203 时在主线程通知重新登录
        if (httpCode == 203) {
            // Each 203 response posts its own task, so a burst of such responses calls onRelogin
            // once per response.
            AppExecutors
                    .getInstance()
                    .getMainExecutor()
                    .execute(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is read when the task runs on the main thread, not when
                            // it is queued.
                            if (listener != null) {
                                listener.onRelogin();
                            }
                        }
                    });
        }
        // Returns false for every code; what false means is decided by ResponseInterceptor.
        return false;
    }

    public interface ReloginListener {
        void onRelogin();
    }
}
