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

/** The social jobs from the routes that open them, signed in, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialJobsTest {

    @Test
    public void squareFollowsAUserAndTheFollowListGrows() throws Exception {
        AppDriver d = SocialSignIn.signedIn("13800000022");
        d.step("open:/square/square");
        TextView follow = (TextView) SocialSignIn.clickBeside(d, "陈默", "tv_fans_focus");
        assertEquals("已关注", follow.getText().toString());
        assertEquals(1, RetrofitClient.getBaseApi().getFollowList(new HashMap<>()).execute().body().data.getFollowList().size());
    }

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

    @Test
    public void otherFocusListsTheUsersFollowed() {
        AppDriver d = SocialSignIn.signedIn("13800000024");
        d.step("open:/social/other_focus?userId=10002");
        assertNotNull(SocialSignIn.clickBeside(d, "林晓", "tv_fans_focus"));
        assertNotNull(SocialSignIn.clickBeside(d, "陈默", "tv_fans_focus"));
    }

    @Test
    public void personalQrCodeFromTheMineTabEncodesTheUser() throws Exception {
        AppDriver d = SocialSignIn.signedIn("13800000001");
        d.step("tap:我的");
        d.settle(2000);
        d.step("click:ivUserQrCode");
        Bitmap qr = ((BitmapDrawable) ((ImageView) d.find("img_qrcode")).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("userId:10001", text);
    }
}
