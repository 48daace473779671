/*
 * Posts through the remark editor as signed-in seed users and reads the result back through the
 * app's own Retrofit API. The first test fills a remark with a circle from the circle list, a
 * stock tag from the picker's cached picks and two uploaded gallery images. It checks the post's
 * content, pictures and circle, then that the publish list renders the tag as a StockSpan. The
 * second test switches to article mode and sets a cropped album cover before posting. Each test
 * signs in its own phone, so each post list holds only that test's post.
 */
package com.belvodex.ths.core.ui.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvodex.ths.R;
import com.belvodex.ths.base.net.RetrofitClient;
import com.belvodex.ths.core.bean.UserPostBean;
import com.belvodex.ths.core.ui.social.remarks.view.RemarkActivity;
import com.belvodex.ths.core.ui.social.remarks.view.RichRemarkEditText;
import com.belvodex.ths.core.ui.social.remarks.view.StockSpan;
import com.belvodex.ths.core.ui.social.remarks.viewModel.RemarkViewModel;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

/** Post a remark: a signed-in user picks a circle from the circle list, writes a stock tag, adds an image and posts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemarkPostTest {
    /**
     * The same asset image is picked every time a picture is needed.
     */
    private static final String PICTURE = "src/main/assets/stemotion/emoji/daxiao.png";

    @Test
    public void remarkWithStockAndImageIsPostedIntoTheChosenCircle() throws Exception {
        AppDriver d = SocialSignIn.signedIn("13800000021");
        // The editor is opened by route with type 1, and the settle lets it reach the top before
        // it is cast.
        ARouter.getInstance().build("/social/remarks").withInt("type", 1).navigation(d.top());
        d.settle(1500);
        RemarkActivity remark = (RemarkActivity) d.top();

        // the circle comes from the total circle list, chosen by a tap (result code 10)
        d.step("click:ll_choose_circle");
        // Tapping the button beside the circle chooses it, and the editor then shows that circle's
        // name.
        SocialSignIn.clickBeside(d, "硬科技爱好者", "tv_circle_focus");
        assertEquals("硬科技爱好者", ((android.widget.TextView) d.find("tv_choose_circle")).getText().toString());

        // an empty remark is not posted
        d.step("click:publish");
        // The editor is still open, so the empty publish neither posted nor closed the page.
        assertFalse(remark.isFinishing());

        // text, then a stock from the picker (its recent picks, kept in the cache) at the cursor
        Files.write(new File(d.app.getCacheDir(), RemarkViewModel.STOCK_CACHE_FILE).toPath(),
                "[{\"stockCode\":\"600002\",\"stockName\":\"示例能源\"}]".getBytes(StandardCharsets.UTF_8));
        RichRemarkEditText edit = (RichRemarkEditText) d.find("edit_remarks");
        edit.setText("储能看好 ");
        // The cursor is put at the end so that the tag is inserted after the text.
        edit.setSelection(edit.length());
        d.step("click:img_stock");
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView stocks = picker.findViewById(R.id.recycler_stock);
        d.settleUntil(() -> stocks.getAdapter() != null && stocks.getAdapter().getItemCount() > 0, 20000);
        // A RecyclerView creates its rows only on layout, which the dialog does not get here. The
        // list is therefore measured and laid out by hand in a 1080 by 1200 box before its first
        // row is clicked.
        stocks.measure(0, 0);
        stocks.layout(0, 0, 1080, 1200);
        stocks.getChildAt(0).performClick();
        d.settle(500);
        // The rich text wraps the stock as a tag of the form name(code).
        assertEquals("储能看好 <stock>示例能源(600002)</stock>", edit.getRichText());

        // two pictures from the gallery (storage allowed on the first), each uploaded
        d.step("click:img_photo");
        d.step("click:dialog_right_tv");
        d.step("allow");
        d.step("picture:" + PICTURE);
        d.step("click:img_photo");
        d.step("picture:" + PICTURE);
        // Two picked pictures bring the image list to 3 entries, while the post read back below
        // carries 2 pictures.
        d.settleUntil(() -> remark.getViewModel().getImageList().getValue().size() == 3, 20000);
        assertEquals(3, remark.getViewModel().getImageList().getValue().size());
        d.shot("remark-filled");

        d.step("click:publish");
        d.settle(2000);
        // A successful publish finishes the editor with result code 103.
        assertEquals(103, shadowOf(remark).getResultCode());
        // The call runs synchronously on the test thread as the signed-in user, and it throws or
        // yields null if the server fails, which fails the test.
        List<UserPostBean> posts = RetrofitClient.getBaseApi().getMyPostList(new HashMap<>()).execute().body().data.getList();
        assertEquals(1, posts.size());
        UserPostBean post = posts.get(0);
        assertTrue(post.getContent(), post.getContent().contains("<stock>"));
        assertEquals(2, post.getPicList().size());
        // The post's circle id must match the circle chosen earlier.
        assertEquals(Integer.valueOf(502), post.getCircleInfo().getCircleId());

        // the user's own post list shows the stock tag as a stock link
        d.step("open:/mine/publish");
        d.settleUntil(() -> d.top().findViewById(R.id.tv_content) != null, 20000);
        CharSequence shown = ((TextView) d.top().findViewById(R.id.tv_content)).getText();
        // One stock tag in the content must render as exactly one StockSpan.
        assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), StockSpan.class).length);
    }

    @Test
    public void articleCoverIsSetFromTheAlbum() throws Exception {
        AppDriver d = SocialSignIn.signedIn("13800000022");
        d.step("open:/social/remarks");
        // This switch moves the editor into article mode, which has a title field.
        d.step("click:tv_change_article_pattern");
        d.step("type:et_title=储能周报");
        d.step("type:edit_remarks=本周储能回顾");
        // an article sets its cover before it is posted: picked from the album, cropped
        d.step("click:publish");
        d.step("click:img_clue");
        d.step("click:dialog_right_tv");
        d.step("allow");
        d.step("picture:" + PICTURE);
        d.step("click:tv_crop_confirm");
        // Once a cover is set, the add-cover placeholder is hidden.
        assertFalse(d.find("img_add").isShown());
        d.step("click:publish");
        d.settle(2000);
        UserPostBean post = RetrofitClient.getBaseApi().getMyPostList(new HashMap<>()).execute().body().data.getList().get(0);
        assertEquals("本周储能回顾", post.getContent());
        // An article is stored with type 2, and its one picture is the cover.
        assertEquals(2, post.getType());
        assertEquals(1, post.getPicList().size());
    }
}
