/*
 * Rows come in two view types, so the list recycles fans rows only into fans rows and message rows
 * only into message rows. Each factory receives the recycled convertView and returns the row to
 * show. The click listener is looked up when a row is tapped, not when it is bound, so a listener
 * set later still takes effect.
 */
package com.belvodex.ths.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.belvodex.ths.commonui.pulltorefresh.PullToRefreshAdapter;
import com.belvodex.ths.core.bean.PushMessageStruct;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Push messages of one message-centre forum. Fans messages (forum 1007) are drawn by
 * MineFansItemFactory, all others by MessageCenterItemFactory; a tap on a row is handed to the
 * item click listener.
 */
public class MessageCenterListAdapter extends PullToRefreshAdapter<PushMessageStruct> {

    /**
     * The time format of the rows, which DateUtils.formatFriendlyTime also reads.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private static final String FORUM_FANS = "1007";
    private static final int TYPE_MESSAGE = 0;
    private static final int TYPE_FANS = 1;

    public interface ItemViewFactory {
        View getItemView(View convertView, PushMessageStruct struct);
    }

    public interface OnItemClickListener {
        void onItemClicked(ListAdapter adapter, PushMessageStruct struct, int position);
    }

    private final ItemViewFactory messageFactory;
    private final ItemViewFactory fansFactory;
    private OnItemClickListener itemClickListener;

    public MessageCenterListAdapter(Context context) {
        super(context);
        messageFactory = new MessageCenterItemFactory(context);
        fansFactory = new MineFansItemFactory(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns only 0 or 1, and both must stay below this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // FORUM_FANS is the receiver of equals, so a null forum falls into the message type
        // instead of throwing.
        return FORUM_FANS.equals(getItem(position).forum) ? TYPE_FANS : TYPE_MESSAGE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PushMessageStruct struct = getItem(position);
        ItemViewFactory factory = getItemViewType(position) == TYPE_FANS ? fansFactory : messageFactory;
        View view = factory.getItemView(convertView, struct);
        // A fresh listener is set on every bind, so a recycled row always reports the struct and
        // position it shows now.
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(this, struct, position);
            }
        });
        return view;
    }
}
