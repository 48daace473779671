/*
 * Opens the personal QR code from the mine tab and decodes its bitmap with ZXing to check that it
 * carries the signed-in user's id. It then saves the same bitmap as a PNG and feeds it to the scan
 * page's album picker. The scan must open the user's page with the id as a string extra and finish
 * itself.
 */
package com.belvodex.ths.core.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.belvodex.ths.core.ui.NoShareWebActivity;
import com.belvodex.ths.launch.AppDriver;
import com.belvodex.ths.qrcode.ScanCodeActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Personal QR code: opened from the mine tab, its image encodes the signed-in user; scanned from the album, it opens that user's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalQRCodeTest {

    @Test
    public void personalQrCodeFromTheMineTabEncodesTheUser() throws Exception {
        AppDriver d = SocialSignIn.signedIn("13800000001");
        d.step("tap:我的");
        // The wait lets the mine tab load the user before the QR icon is clicked.
        d.settle(3000);
        d.step("click:ivUserQrCode");
        Bitmap qr = ((BitmapDrawable) ((ImageView) d.find("img_qrcode")).getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // decode throws when no code is found, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The code text is "userId:" followed by the numeric id; the scan below must yield that id
        // alone as the extra.
        assertEquals("userId:10001", text);

        // the scan page (camera allowed before) reads the saved code from an album picture
        File png = new File(d.app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the saved file holds exactly the decoded bitmap; the quality
            // argument has no effect for PNG.
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera is granted before the scan page opens, so that page asks for nothing.
        shadowOf(d.app).grantPermissions(Manifest.permission.CAMERA);
        d.step("click:img_scan_qrcode");
        // A reference to the scan page is kept so that it can be checked for finishing once the
        // next page is on top.
        Activity scan = d.top();
        assertEquals(ScanCodeActivity.class, scan.getClass());
        d.step("click:ivImagePiker");
        d.step("picture:" + png);
        assertEquals(NoShareWebActivity.class, d.top().getClass());
        assertEquals("10001", d.top().getIntent().getStringExtra("userId"));
        assertTrue(scan.isFinishing());
    }
}
