package com.belvodex.ths.core.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.core.bean.CircleFollowBean;
import com.belvodex.ths.launch.AppDriver;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;

/** Focus pages: another user's follow list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FocusPagesTest {

    @Test
    public void otherFocusListsTheUsersFollowed() {
        AppDriver d = SocialSignIn.signedIn("13800000024");
        d.step("open:/social/other_focus?userId=10002");
        assertNotNull(SocialSignIn.clickBeside(d, "林晓", "tv_fans_focus"));
        assertNotNull(SocialSignIn.clickBeside(d, "陈默", "tv_fans_focus"));
    }
}
