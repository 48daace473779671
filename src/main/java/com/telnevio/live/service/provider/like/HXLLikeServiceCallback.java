package com.telnevio.live.service.provider.like;

/**
 * @ProjectName: StarLive_Android
 * @Description: 点赞的回调，当点赞有更新时，通知使用方。
 *               主要是更新使用方UI。
 */
public interface HXLLikeServiceCallback {

    /**
     * count is the total for the room and userLikeCount is this user's likes, as pushed by the
     * data channel.
     */
    void onLikeCountChanged(int count, int userLikeCount);
}
