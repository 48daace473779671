// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule), which no registry
// serves. DingTalk (com.alibaba.android.rimet) is not installed here, so nothing is ever sent to it.
package com.android.dingtalk.share.ddsharemodule.message;

import android.graphics.Bitmap;
import android.net.Uri;

public class DDImageMessage implements DDMediaMessage.IMediaObject {
    public String mImageUrl;
    public Uri mImageUri;
    public Bitmap mImageBitmap;

    public DDImageMessage() {
    }

    public DDImageMessage(Bitmap bitmap) {
        this.mImageBitmap = bitmap;
    }
}
