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

/** Circles: follow from the total list, the my-circles tab, search by name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CirclesTest {

    @Test
    public void circlesAreFollowedFromTheTotalListAndFoundBySearch() {
        AppDriver d = SocialSignIn.signedIn("13800000023");
        d.step("open:/circle/total");
        TextView follow = (TextView) SocialSignIn.clickBeside(d, "价值投资圈", "tv_circle_focus");
        assertEquals("已关注", follow.getText().toString());
        d.step("tap:我的圈子");
        d.shot("my-circles");
        d.step("open:/circle/search");
        d.step("type:et_search=科技");
        d.settle(1500);
        assertNotNull(SocialSignIn.clickBeside(d, "硬科技爱好者", "tv_circle_focus"));
    }
}
