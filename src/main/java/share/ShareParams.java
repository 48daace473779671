package share;

import java.util.List;

/**
 * 分享配置参数
 */
public class ShareParams {
    private String text;
    private String mimeType;
    private String filePath;
    private List<String> filePaths;
    private String chooserTitle;

    public String getChooserTitle() {
        return chooserTitle;
    }

    public String getFilePath() {
        return filePath;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getText() {
        return text;
    }

    public void setChooserTitle(String chooserTitle) {
        this.chooserTitle = chooserTitle;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * TEXT_PLAIN is applied to every text share whatever mimeType holds; the other two are the
     * fallbacks for file shares.
     */
    public static class MimeType {
        public static final String TEXT_PLAIN = "text/plain";
        public static final String IMAGE_ANY = "image/*";
        public static final String ANY_TYPE = "*/*";
    }
}
