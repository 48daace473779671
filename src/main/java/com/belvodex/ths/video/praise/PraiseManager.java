/*
 * Wraps the live room's like service so a screen can send likes and receive running like totals.
 * initLikeService takes the service from the room held by LiveRoomManager, initializes it and
 * registers likeCallback, which passes only the total count on to the listener. sendLike does
 * nothing until that has worked. release unregisters the callback and drops the service, so a
 * later initLikeService starts over.
 */
package com.belvodex.ths.video.praise;

import android.content.Context;

import com.telnevio.live.service.provider.like.HXLLikeServiceCallback;
import com.telnevio.live.service.provider.like.IHXLLikeService;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoom;
import com.belvodex.ths.video.LiveRoomManager;

public class PraiseManager {
    private static final String TAG = "PraiseManager";

    private IHXLLikeService likeService;
    private Context context;
    private LikeCountListener listener;

    /**
     * The per-event addCount is dropped and only the total is forwarded. The listener field is
     * read on every event, so it can be set before or after init.
     */
    private HXLLikeServiceCallback likeCallback = new HXLLikeServiceCallback() {
        @Override
        public void onLikeCountChanged(int totalCount, int addCount) {
            if (listener != null) {
                listener.onCountChanged(totalCount);
            }
        }
    };

    public PraiseManager(Context context) {
        this.context = context;
    }

    public void initLikeService() {
        // The early return keeps repeated calls from registering likeCallback twice. If the room
        // or the service is missing, likeService stays null and later calls stay no-ops.
        if (likeService != null) {
            return;
        }
        HXLPriraTiaLiveRoom room = LiveRoomManager.getInstance().getRoom();
        if (room != null) {
            likeService = room.getService(IHXLLikeService.class);
            if (null == likeService) {
                return;
            }
            likeService.initializeService(context, null);
            likeService.addLikeServiceCallback(likeCallback);
        }
    }

    public void sendLike() {
        if (null == likeService) {
            return;
        }
        // Each call sends exactly one like, so a burst of taps means one service call per tap.
        likeService.like(1);
    }

    public void release() {
        if (likeService != null) {
            // The callback is removed before releasing so no count events arrive after release;
            // nulling the field lets initLikeService run again.
            likeService.removeLikeServiceCallback(likeCallback);
            likeService.releaseService();
            likeService = null;
        }
    }

    public void setLikeCountListener(LikeCountListener listener) {
        this.listener = listener;
    }

    public interface LikeCountListener {
        void onCountChanged(int count);
    }
}
