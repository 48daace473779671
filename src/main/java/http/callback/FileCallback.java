/*
 * Saves an HTTP response body to a file through a FileConverter and returns that File. The two
 * shorter constructors pass null for the directory, the name, or both.
 */
package http.callback;

import com.evtanix.lib.http.convert.FileConverter;

import java.io.File;

import okhttp3.Response;

/**
 * <p>描述：网络请求返回的数据为文件</p>
 */
public abstract class FileCallback extends BaseHttpCallback<File> {

    private FileConverter converter;

    public FileCallback() {
        this(null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        converter = new FileConverter(destFileDir, destFileName);
        // The converter is given this callback.
        converter.setCallback(this);
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File file = converter.convertResponse(response);
        response.close();
        return file;
    }

}
