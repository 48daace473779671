/*
 * Builds one tappable row per industry returned for this device's number, keeps the chosen
 * industry ids in a single IdentityChooseRequest, and submits that request on confirm. The request
 * is created once in onCreate and shared by every row and by the confirm button, so its id array
 * always mirrors the rows' check marks. The device number comes from HardwareConfigManager's
 * getImei(true) and serves both as the lookup key and as the saved request's system number. After
 * the server accepts the choice, the main screen route opens with this activity's own extras and
 * this activity finishes.
 */
package com.belvodex.ths.core.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belvodex.ths.R;
import com.belvodex.ths.base.net.work.BaseObserver;
import com.belvodex.ths.base.router.Router;
import com.belvodex.ths.base.utils.HardwareConfigManager;
import com.belvodex.ths.base.utils.image.ImageLoader;
import com.belvodex.ths.core.bean.IdentityChooseRequest;
import com.belvodex.ths.core.bean.IdentityChooseResponse;
import com.belvodex.ths.core.bean.IdentityResponse;
import com.belvodex.ths.core.model.ContentRepository;
import com.belvodex.ths.databinding.ItemIdentityBinding;

/**
 * The industries this device may follow, at the first start: a tap toggles a row, confirm saves the
 * chosen ones (none chosen saves an empty choice) and opens the main screen with the start's extras.
 */
public class IdentitySelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_select);
        LinearLayout list = findViewById(R.id.ll_identity_list);
        IdentityChooseRequest request = new IdentityChooseRequest();
        // The lookup below reads the number back from the request, so the lookup and the later
        // save use one value.
        request.setSystemNum(HardwareConfigManager.getInstance().getImei(true));
        ContentRepository.getInstance().getIdentityBySystemNum(request.getSystemNum())
                .subscribe(new BaseObserver<IdentityResponse>() {
                    @Override
                    protected void dealOnNext(IdentityResponse identityResponse) {
                        // Rows are appended in the order of the response list, and addRow sets
                        // each row's starting state before it attaches the tap listener.
                        for (IdentityResponse.IdentityBean bean : identityResponse.getList()) {
                            addRow(list, bean, request);
                        }
                    }
                });
        // Confirm can be tapped before the list arrives; the request then holds only the ids of
        // rows already added, possibly none.
        findViewById(R.id.tv_identity_confirm).setOnClickListener(v -> confirm(request));
    }

    /** A row of the industry; its choice starts from the server's follow flag. */
    private void addRow(LinearLayout list, IdentityResponse.IdentityBean bean, IdentityChooseRequest request) {
        ItemIdentityBinding row = ItemIdentityBinding.inflate(getLayoutInflater(), list, true);
        row.tvIdentityTitle.setText(bean.getIndustryName());
        ImageLoader.loadImage(this, row.ivIdentity, bean.getIcon());
        // The local choice starts from the server's follow flag, so industries already followed
        // appear checked and reach the request through showChoice.
        bean.setToChoose(bean.isConcernFlag());
        showChoice(row, bean, request);
        row.getRoot().setOnClickListener(v -> {
            bean.setToChoose(!bean.isToChoose());
            showChoice(row, bean, request);
        });
    }

    /**
     * Removing the id first and adding it back only when chosen keeps the array free of
     * duplicates. For example, id 5 shown as chosen twice in a row stays in the array once.
     */
    private void showChoice(ItemIdentityBinding row, IdentityResponse.IdentityBean bean, IdentityChooseRequest request) {
        String id = String.valueOf(bean.getIndustryId());
        request.getArray().remove(id);
        if (bean.isToChoose()) {
            request.getArray().add(id);
        }
        // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift when
        // it toggles.
        row.ivChoose.setVisibility(bean.isToChoose() ? View.VISIBLE : View.INVISIBLE);
    }

    private void confirm(IdentityChooseRequest request) {
        ContentRepository.getInstance().chooseIdentity(request).subscribe(new BaseObserver<IdentityChooseResponse>() {
            @Override
            protected void dealOnNext(IdentityChooseResponse identityChooseResponse) {
                // Passes the start's extras on unchanged; getExtras is null when this activity was
                // started without extras.
                Router.getInstance().navigate("YSActivity/", getIntent().getExtras());
                finish();
            }
        });
    }
}
