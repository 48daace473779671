/*
 * First-time follow picker: after inflation it fetches page 1 of companies and shows up to twelve
 * in a grid of toggleable names. Tapping a name follows or unfollows it through FocusRepository
 * and restyles the cell when the call emits. The search box only records a tracking event. The
 * complete button notifies an optional OnCompleteListener. Selection state lives both in each
 * FocusBean's state field and in the text view's tag, which setItemSelected keeps in step.
 */
package com.belvodex.ths.core.ui.radar.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvodex.ths.R;
import com.belvodex.ths.base.rx.observer.BaseObserver;
import com.belvodex.ths.base.track.EventTracker;
import com.belvodex.ths.base.track.TrackEvents;
import com.belvodex.ths.core.bean.FocusBean;
import com.belvodex.ths.core.repository.FocusRepository;

import java.util.ArrayList;
import java.util.List;

public class FocusFirstSelectPage extends LinearLayout implements View.OnClickListener {
    private LinearLayout headerLayout;
    private EditText searchEdit;
    private GridView gridView;
    private Button completeButton;
    private OnCompleteListener listener;
    private CompanyGridAdapter adapter;

    /**
     * Used by the follow and unfollow calls in the grid adapter.
     */
    FocusRepository repository = new FocusRepository();
    public FocusFirstSelectPage(@NonNull Context context) {
        super(context);
    }

    public FocusFirstSelectPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusFirstSelectPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        searchEdit = findViewById(R.id.et_search);
        gridView = findViewById(R.id.company_grid_view);
        completeButton = findViewById(R.id.complete_btn);

        searchEdit.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        adapter = new CompanyGridAdapter(getContext());
        gridView.setAdapter(adapter);
        // The fetch starts as soon as inflation completes, after the adapter is attached, so the
        // response has a target.
        loadCompanies();
    }

    private void loadCompanies() {
        new FocusRepository().fetchCompanies(1).subscribe(new BaseObserver<List<FocusBean>>() {
            @Override
            protected void onNext(List<FocusBean> response) {
                // The response replaces the grid contents.
                adapter.setItems(response);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view == searchEdit) {
            EventTracker.getInstance().track(TrackEvents.FOCUS_SEARCH);
        }
        // Without a listener, a tap on complete has no effect.
        if(view == completeButton && listener != null) {
            listener.onComplete();
        }
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    private class CompanyGridAdapter extends BaseAdapter {

        /**
         * Owned copy of the data: setItems clears it and copies the new entries in, so later
         * changes to the caller's list are not seen.
         */
        private List<FocusBean> items = new ArrayList<>();
        private Context context;
        public CompanyGridAdapter(Context context) {
            this.context = context;
        }

        public void setItems(List<FocusBean> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The grid is capped at twelve cells. For example, 20 companies show 12 and 5
            // companies show 5.
            return items == null ? 0: Math.min(items.size(), 12);
        }

        @Override
        public Object getItem(int i) {
            return items == null? null: items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled cells are reused. Style, tag and click listener are reapplied on every
            // call, so nothing carries over from a cell's previous position.
            if(view == null) {
                view = View.inflate(context, R.layout.view_focus_grid_item, null);
            }
            FocusBean bean = items.get(i);
            TextView textView = view.findViewById(R.id.focus_name);
            textView.setText(bean.companyName);
            // A bean state of 1 marks an already-followed company. The styling also sets the tag
            // that onItemClick reads.
            setItemSelected(textView, bean.state == 1);
            textView.setOnClickListener((v) -> onItemClick(bean, v));
            return view;
        }

        private void onItemClick(FocusBean focusBean, View v) {
            // The tag is always set by setItemSelected before a listener is attached, so it holds
            // 1 or 0.
            boolean isSelect = (int)v.getTag() == 1;
            if (isSelect) {
                unselectItem(focusBean, (TextView) v);
            } else {
                selectItem(focusBean, (TextView) v);
            }
        }

        private void selectItem(FocusBean bean, TextView textView) {
            // The bean flips to followed at once, while the cell restyles only when the follow
            // call emits.
            bean.state = 1;
            repository.follow(bean).subscribe(new BaseObserver<Object>() {
                @Override
                protected void onNext(Object response) {
                    setItemSelected(textView, true);
                }
            });
        }

        private void unselectItem(FocusBean bean, TextView textView) {
            // The bean flips to unfollowed at once, while the cell restyles only when the unfollow
            // call emits.
            bean.state = 0;
            repository.unfollow(bean).subscribe(new BaseObserver<Object>() {
                @Override
                protected void onNext(Object response) {
                    setItemSelected(textView, false);
                }
            });
        }
        /**
         * The style and the tag change together, so the next tap reads the state that is shown.
         */
        private void setItemSelected(TextView item, boolean selected) {
            if (selected) {
                item.setBackgroundResource(R.drawable.view_focus_grid_item_select_bg);
                item.setTextColor(context.getResources().getColor(R.color.red));
                item.setTag(1);
            } else {
                item.setBackgroundResource(R.drawable.view_focus_grid_item_unselect_bg);
                item.setTextColor(context.getResources().getColor(R.color.textColorMajor));
                item.setTag(0);
            }
        }
    }
}
