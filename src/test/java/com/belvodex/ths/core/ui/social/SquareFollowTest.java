package com.belvodex.ths.core.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

/** Square: a signed-in user follows a user from the square, and the follow list grows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareFollowTest {

    @Test
    public void squareFollowsAUserAndTheFollowListGrows() throws Exception {
        AppDriver d = SocialSignIn.signedIn("13800000022");
        d.step("open:/square/square");
        // the industry filter leaves the users of that industry
        d.step("click:tv_industry");
        SocialSignIn.tapInDialog(d, "制造业");
        assertEquals("制造业", ((TextView) d.find("tv_industry")).getText().toString());
        assertNull(SocialSignIn.findText(d.top().getWindow().getDecorView(), "林晓"));
        TextView follow = (TextView) SocialSignIn.clickBeside(d, "陈默", "tv_fans_focus");
        assertEquals("已关注", follow.getText().toString());
        assertEquals(1, RetrofitClient.getBaseApi().getFollowList(new HashMap<>()).execute().body().data.getFollowList().size());
    }
}
