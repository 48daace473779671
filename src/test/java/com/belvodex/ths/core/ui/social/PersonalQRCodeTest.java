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

/** Personal QR code: opened from the mine tab, its image encodes the signed-in user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalQRCodeTest {

    @Test
    public void personalQrCodeFromTheMineTabEncodesTheUser() throws Exception {
        AppDriver d = SocialSignIn.signedIn("13800000001");
        d.step("tap:我的");
        d.settle(3000);
        d.step("click:ivUserQrCode");
        Bitmap qr = ((BitmapDrawable) ((ImageView) d.find("img_qrcode")).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("userId:10001", text);
    }
}
