/*
 * Single-method callback for progress reports, carrying two long counts and a float.
 */
package progress;

public interface ProgressListener {
    /**
     * 进度回调
     */
    void onProgress(long length, long progress, float done);
}
