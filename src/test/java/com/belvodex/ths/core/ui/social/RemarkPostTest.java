package com.belvodex.ths.core.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvodex.ths.R;
import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.core.bean.UserPostBean;
import com.belvodex.ths.core.ui.social.remarks.view.RemarkActivity;
import com.belvodex.ths.core.ui.social.remarks.view.RichRemarkEditText;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

/** Post a remark: a signed-in user picks a circle from the circle list, writes a stock tag, adds an image and posts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemarkPostTest {

    @Test
    public void remarkWithStockAndImageIsPostedIntoTheChosenCircle() throws Exception {
        AppDriver d = SocialSignIn.signedIn("13800000021");
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/social/remarks").withInt("type", 1).navigation(d.top());
        d.settle(1500);
        RemarkActivity remark = (RemarkActivity) d.top();

        // the circle comes from the total circle list, chosen by a tap (result code 10)
        d.step("click:ll_choose_circle");
        Activity circles = d.top();
        SocialSignIn.clickBeside(d, "硬科技爱好者", "tv_circle_focus");
        returnResult(remark, circles);
        assertEquals("硬科技爱好者", ((android.widget.TextView) d.find("tv_choose_circle")).getText().toString());

        // an empty remark is not posted
        d.step("click:publish");
        assertFalse(remark.isFinishing());

        // text, then a stock from the picker at the cursor
        RichRemarkEditText edit = (RichRemarkEditText) d.find("edit_remarks");
        edit.setText("储能看好 ");
        edit.setSelection(edit.length());
        d.step("click:img_stock");
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.tv_input)).setText("6000");
        RecyclerView stocks = picker.findViewById(R.id.recycler_stock);
        d.settleUntil(() -> stocks.getAdapter() != null && stocks.getAdapter().getItemCount() > 0, 20000);
        stocks.measure(0, 0);
        stocks.layout(0, 0, 1080, 1200);
        stocks.getChildAt(0).performClick();
        d.settle(500);
        assertTrue(edit.getRichText(), edit.getRichText().matches("储能看好 <stock>.+\\(6000\\d\\d\\)</stock>"));

        // an image from the gallery, uploaded
        File png = new File(d.app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        d.step("click:img_photo");
        Activity grid = d.top();
        ShadowActivity.IntentForResult pick = shadowOf(grid).getNextStartedActivityForResult();
        shadowOf(grid).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        returnResult(remark, grid);
        d.settle(2000);
        assertEquals(2, remark.getViewModel().getImageList().getValue().size());
        d.shot("remark-filled");

        d.step("click:publish");
        d.settle(2000);
        assertEquals(103, shadowOf(remark).getResultCode());
        List<UserPostBean> posts = RetrofitClient.getBaseApi().getMyPostList(new HashMap<>()).execute().body().data.getList();
        assertEquals(1, posts.size());
        UserPostBean post = posts.get(0);
        assertTrue(post.getContent(), post.getContent().contains("<stock>"));
        assertEquals(1, post.getPicList().size());
        assertEquals(Integer.valueOf(502), post.getCircleInfo().getCircleId());
    }

    /** Hands a finished activity's result to the activity that started it for a result, as the system does. */
    static void returnResult(Activity caller, Activity callee) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(caller).getNextStartedActivityForResult();
        } while (!callee.getClass().getName().equals(request.intent.getComponent().getClassName()));
        shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
