/*
 * Runs one live room screen from two sources. The view model's detail from the app server decides
 * the status panels and booking; then enterRoom joins the live SDK room and starts chat, likes,
 * the playback and file services and viewing stats. Playback goes through one lazily built
 * PlayerController whose callbacks drive the loading spinner, the play button and both seek bars,
 * and the shared duration field turns a dragged seek bar into a position. The room and the player
 * are shared state that leaveRoom clears once, whether onPause sees the screen finishing or
 * onDestroy runs first. Portrait and landscape share one view tree, and orientation changes swap
 * which controls show.
 */
package com.belvodex.ths.video

import android.app.DialogFragment
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.belvodex.ths.base.bean.CommentDialogParam
import com.belvodex.ths.base.bean.ItemBean
import com.belvodex.ths.base.service.ICommentDialogService
import com.belvodex.ths.base.utils.LogUtils
import com.belvodex.ths.base.utils.ShareHelper
import com.belvodex.ths.commonui.core.BaseMvvmActivity
import com.belvodex.ths.video.adapter.FileLibAdapter
import com.belvodex.ths.video.adapter.PlaybackAdapter
import com.belvodex.ths.video.bean.LiveDetailListBean
import com.belvodex.ths.video.databinding.VideoActivityLandScapeBinding
import com.belvodex.ths.video.databinding.VideoLayoutDetailCommentBinding
import com.belvodex.ths.video.databinding.VideoLayoutDetailFileBinding
import com.belvodex.ths.video.databinding.VideoLayoutDetailIntroduceBinding
import com.belvodex.ths.video.databinding.VideoLayoutDetailPlaybackListBinding
import com.belvodex.ths.video.databinding.VideoTabLayoutTextBinding
import com.belvodex.ths.video.im.IMChatManager
import com.belvodex.ths.video.praise.PraiseManager
import com.belvodex.ths.video.utils.VideoUtils
import com.belvodex.ths.video.view.DivergeView
import com.google.android.material.tabs.TabLayout
import com.telnevio.live.service.base.sdk.base.ILoadMore
import com.telnevio.live.service.base.sdk.base.Refreshable
import com.telnevio.live.service.provider.filelib.HXLDownloadInfo
import com.telnevio.live.service.provider.filelib.HXLFileInfo
import com.telnevio.live.service.provider.filelib.HXLFileLibConfig
import com.telnevio.live.service.provider.filelib.IHXLFileLibService
import com.telnevio.live.service.provider.filelib.callback.HXLStartDownloadCallback
import com.telnevio.live.service.provider.filelib.callback.HXLStopDownloadCallback
import com.telnevio.live.service.provider.playback.HXLPlaybackConfig
import com.telnevio.live.service.provider.playback.HXLPlaybackInfo
import com.telnevio.live.service.provider.playback.IHXLPlaybackService
import com.telnevio.liveaddons.core.base.ErrorInfo
import com.telnevio.liveaddons.core.paging.PageInfo
import com.telnevio.livestream.baseplayer.MediaPlayerCallback
import com.telnevio.livestream.baseplayer.PlayerConfig
import com.telnevio.livestream.mediaplayer.render.HXLTextureRenderView
import com.telnevio.priratia.lib.sdk.HXLPriraTiaLib
import com.telnevio.priratia.lib.sdk.enumerate.HXLLiveState
import com.telnevio.priratia.lib.sdk.enumerate.HXLPriraTiaRoomMode
import com.telnevio.priratia.lib.sdk.room.HXLPriraTiaRoomParams
import com.telnevio.priratia.lib.sdk.room.callback.HXLDataStatsCallback
import com.telnevio.priratia.lib.sdk.room.callback.HXLPriraTiaCommonCallback
import com.telnevio.priratia.lib.sdk.room.callback.HXLRoomInfoCallbackImpl
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoom
import app.callback.CommentDialogActionListener
import app.player.PlayerController
import toast.ToastUtil
import ui.paging.ListLoadCallback
import ui.paging.PagedView

/**
 * The live room: the room's detail from the app server (title, state, booking), then the live SDK's
 * room (player, chat, bullet chat over the video in landscape, likes, playback list, file library,
 * viewing stats). Opened with roomId (int), subscribeNumStr, channelId, channelName and
 * wakeUpCommentInputAndKeyboard.
 */
@Route(path = "/video/video_landscape_activity")
class VideoLandScapeActivity : BaseMvvmActivity<VideoActivityLandScapeBinding, VideoLandScapeViewModel>() {

    /**
     * Read from the intent in initView; it is 0 when the extra is missing and is sent to the SDK
     * as its string form.
     */
    private var roomId = 0
    private var subscribeNumStr = ""
    /**
     * The latest detail from the view model. Booking, sharing and startLive read it at call time,
     * and showSubscribeNum and the subscribe-flag observer update it in place.
     */
    private var detail: LiveDetailListBean? = null
    /**
     * Non-null from creation until leaveRoom; it stops enterRoom from making a second room and
     * leaveRoom from releasing twice.
     */
    private var liveRoom: HXLPriraTiaLiveRoom? = null
    private var player: PlayerController? = null
    /**
     * Set by PlayerCallback and read by the SDK's data stats through isPlaying.
     */
    private var playing = false
    private var muted = false
    /**
     * The last total length reported in onProgress. A seek bar's drop scales it to a position, and
     * it is 0 until the first report.
     */
    private var duration = 0L
    private val imChatManager by lazy { IMChatManager(this) }
    private val praiseManager by lazy { PraiseManager(this) }
    private var playbackService: IHXLPlaybackService? = null
    private var fileLibService: IHXLFileLibService? = null

    private lateinit var introBinding: VideoLayoutDetailIntroduceBinding
    private lateinit var commentBinding: VideoLayoutDetailCommentBinding
    private lateinit var playbackBinding: VideoLayoutDetailPlaybackListBinding
    private lateinit var fileBinding: VideoLayoutDetailFileBinding
    /**
     * A tapped playback row plays its file through the same player as the live stream.
     */
    private val playbackAdapter by lazy { PlaybackAdapter(this) { play(it.playFileUrl) } }
    private val fileLibAdapter by lazy { FileLibAdapter(this, FileItemListener()) }

    override fun initView() {
        roomId = intent.getIntExtra("roomId", 0)
        subscribeNumStr = intent.getStringExtra("subscribeNumStr") ?: ""
        initTabs()
        initListeners()
        viewModel.room.observe(this) { showRoom(it) }
        // Keeping the flag on the detail makes the next booking tap send the current state.
        viewModel.newSubscribeFlag.observe(this) { detail?.subscribeFlag = it }
        viewModel.subscribeNumStr.observe(this) { showSubscribeNum(it) }
        viewModel.getLiveDetail(roomId)
        // The flag arrives as a string extra, and only the exact text "true" opens the input.
        if ("true" == intent.getStringExtra("wakeUpCommentInputAndKeyboard")) {
            showCommentInput()
        }
    }

    private fun initTabs() {
        val inflater = LayoutInflater.from(this)
        introBinding = VideoLayoutDetailIntroduceBinding.inflate(inflater)
        commentBinding = VideoLayoutDetailCommentBinding.inflate(inflater)
        playbackBinding = VideoLayoutDetailPlaybackListBinding.inflate(inflater)
        fileBinding = VideoLayoutDetailFileBinding.inflate(inflater)
        commentBinding.rvComment.layoutManager = LinearLayoutManager(this)
        commentBinding.rvComment.adapter = imChatManager.imAdapter
        playbackBinding.rvPlayback.layoutManager = LinearLayoutManager(this)
        playbackBinding.rvPlayback.adapter = playbackAdapter
        fileBinding.rvFile.layoutManager = LinearLayoutManager(this)
        fileBinding.rvFile.adapter = fileLibAdapter
        viewBinding.rvBarrage.layoutManager = LinearLayoutManager(this)
        viewBinding.rvBarrage.adapter = imChatManager.landScapeAdapter

        // Page order matters: tvWatchReplay opens index 2, the playback list.
        val pages = listOf(introBinding.root, commentBinding.root, playbackBinding.root, fileBinding.root)
        // The titles array needs at least as many entries as there are pages, since getPageTitle
        // indexes it directly.
        val titles = resources.getStringArray(R.array.video_detail_tabs)
        // A limit equal to the page count keeps all four pages attached, so the intro web view and
        // the lists keep their content when tabs change.
        viewBinding.viewpagerVideo.offscreenPageLimit = pages.size
        viewBinding.viewpagerVideo.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            // Each page object is its own view, so identity is the match.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun getPageTitle(position: Int) = titles[position]
            // The same page views are reused; destroyItem removes a view before it can be added
            // again.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(pages[position])
                return pages[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // setupWithViewPager builds one tab per page from the titles, so the custom views are set
        // afterwards.
        viewBinding.tabLayoutVideo.setupWithViewPager(viewBinding.viewpagerVideo)
        for (i in titles.indices) {
            val tabView = VideoTabLayoutTextBinding.inflate(inflater)
            tabView.tvTab.text = titles[i]
            // Tab 0 is selected at the start, so only its indicator shows before any selection
            // event.
            tabView.tabIndicator.visibility = if (i == 0) View.VISIBLE else View.INVISIBLE
            viewBinding.tabLayoutVideo.getTabAt(i)?.customView = tabView.root
        }
        viewBinding.tabLayoutVideo.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<View>(R.id.tab_indicator)?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<View>(R.id.tab_indicator)?.visibility = View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun initListeners() = viewBinding.run {
        ivVideoBackLandScape.setOnClickListener { onBackPressed() }
        tvReplyBottomComment.setOnClickListener { showCommentInput() }
        tvBarrage.setOnClickListener { showCommentInput() }
        ivBarrage.setOnClickListener {
            // The toggle flips the barrage list and the icon follows it; onConfigurationChanged
            // resets both on each rotation.
            rvBarrage.visibility = if (rvBarrage.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            ivBarrage.isSelected = rvBarrage.visibility == View.VISIBLE
        }
        ivVideoPraise.setOnClickListener {
            // The like is sent and a heart rises from the tapped view at once, without waiting for
            // the new count.
            praiseManager.sendLike()
            divergeView.addItem(it)
        }
        divergeView.setDivergeViewProvider(PraiseProvider())
        ivPlay.setOnClickListener { togglePlay() }
        // One listener serves both volume buttons, so their selected states stay the same; the
        // volume goes to 0 or to full on both channels.
        val mute = View.OnClickListener {
            muted = !muted
            player?.setVolume(if (muted) 0f else 1f, if (muted) 0f else 1f)
            ivVoice.isSelected = muted
            ivVoiceLandScape.isSelected = muted
        }
        ivVoice.setOnClickListener(mute)
        ivVoiceLandScape.setOnClickListener(mute)
        // Only the orientation is requested here; onConfigurationChanged does the layout.
        ivSwitchScreen.setOnClickListener { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
        ivSwitchScreenLandScape.setOnClickListener { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT }
        tvWatchReplay.setOnClickListener { viewpagerVideo.currentItem = 2 }
        ivVideoShare.setOnClickListener {
            // the share panel with the room's title and its page's link
            val room = detail ?: return@setOnClickListener
            ShareHelper.showShareDialog(ItemBean().apply { title = room.title; jumpUrl = room.url }, this@VideoLandScapeActivity, false, null)
        }
        val seek = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                player?.startDraggingProgress()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The drop point scales the last duration by the bar's fraction: with duration
                // 600000, progress 250 and max 1000, it asks for 150000.
                player?.stopDraggingProgress(duration * seekBar.progress / seekBar.max)
            }
        }
        seekbar.setOnSeekBarChangeListener(seek)
        seekbarLandScape.setOnSeekBarChangeListener(seek)
        // A chat refresh updates the empty view and scrolls both chat lists to their ends.
        imChatManager.setRefreshListener { showCommentsOrEmpty() }
        // the SDK reports a sent message on its HTTP worker thread
        imChatManager.setSendListener { message ->
            runOnUiThread {
                // Each sent message goes to both the tab list and the landscape barrage list.
                imChatManager.imAdapter.addMessage(message)
                imChatManager.landScapeAdapter.addMessage(message)
                showCommentsOrEmpty()
            }
        }
        praiseManager.setLikeCountListener { tvPraisedNum.text = it.toString() }
    }

    /** The room's detail from the app server: upcoming rooms offer booking, others enter the SDK room. */
    private fun showRoom(room: LiveDetailListBean?) {
        // A null detail leaves the screen and the room as they are.
        room ?: return
        detail = room
        viewBinding.tvVideoTitleLandScape.text = room.title
        viewBinding.tvVideoOrderTitle.text = room.title
        // The status indexes the status strings; an index outside the array shows an empty label.
        val status = resources.getStringArray(R.array.video_live_status).getOrNull(room.status) ?: ""
        viewBinding.tvVideoLiveStatus.text = status
        viewBinding.tvVideoStatusLandScape.text = status
        room.url?.let { introBinding.webviewIntro.loadUrl(it) }
        // Status 0 shows the booking panel and status 2 the replay panel; other statuses show
        // neither.
        viewBinding.rlVideoOrder.visibility = if (room.status == 0) View.VISIBLE else View.GONE
        viewBinding.rlVideoReplay.visibility = if (room.status == 2) View.VISIBLE else View.GONE
        // an upcoming room has nothing to play yet: its booking shows without the player's controls
        viewBinding.llBottomBar.visibility = if (room.status == 0) View.GONE else View.VISIBLE
        if (room.status == 0) {
            viewBinding.tvVideoOrderTime.text = room.time
            // The detail's own count wins; the intent's count fills in when the detail has none.
            showSubscribeNum(room.subscribeNumStr ?: subscribeNumStr)
            viewModel.updateBookingView(room.subscribeFlag, viewBinding.tvVideoOrder)
            // The tap reads detail when it happens, so it sends the flag and count that the
            // observers last stored.
            viewBinding.tvVideoOrder.setOnClickListener {
                val d = detail ?: return@setOnClickListener
                viewModel.setBookingStatus(d.subscribeNumStr ?: "", d.subscribeFlag, d.roomId, viewBinding.tvVideoOrder)
            }
        }
        // Every status enters the SDK room, an upcoming one too, so chat and likes work and the
        // live start can begin playback.
        enterRoom()
    }

    private fun showSubscribeNum(num: String?) {
        // Stored back on the detail so the booking tap sends the count now shown; a null count
        // prints as an empty string in the format.
        detail?.subscribeNumStr = num
        viewBinding.tvVideoOrderNumber.text = String.format(getString(R.string.live_book_number_format), num ?: "")
    }

    /** Enters the SDK room: login, join, room info; then the player and the room's services. */
    private fun enterRoom() {
        // showRoom may run for every new detail, but only the first call creates and joins a room.
        if (liveRoom != null) return
        val params = HXLPriraTiaRoomParams()
        params.mode = HXLPriraTiaRoomMode.ROOM_ID_MODE
        // The app server's room id is the SDK's room code in ROOM_ID_MODE.
        params.code = roomId.toString()
        val room = try {
            HXLPriraTiaLib.createPriraTiaLiveRoom(params)
        } catch (e: IllegalStateException) {
            // the SDK is set up by VideoApplication.init once the user has agreed to the privacy terms
            LogUtils.printStackTrace(e)
            return
        }
        // Stored before joining, so leaveRoom can exit a room whose join is still pending.
        liveRoom = room
        room.setRoomInfoCallback(object : HXLRoomInfoCallbackImpl() {
            override fun onLiveStateChanged(newState: HXLLiveState) {
                // Only a change to STARTED acts. A room that the detail still lists as upcoming
                // plays its origin pull stream directly, because startLive plays nothing for
                // status 0; other rooms go through startLive.
                if (newState == HXLLiveState.STARTED) {
                    if (detail?.status == 0) play(room.roomInfo?.pullUrlMap?.get("origin")) else startLive()
                }
            }

            override fun onKickedOut() {
                finish()
            }
        })
        room.enterRoom(object : HXLPriraTiaCommonCallback {
            override fun onSuccess() {
                // A join that completes on a closing screen starts nothing and never hands the
                // room to LiveRoomManager.
                if (isFinishing) return
                // Handing the room to LiveRoomManager decides how leaveRoom lets it go.
                LiveRoomManager.getInstance().setRoom(room)
                startLive()
                imChatManager.enterChatRoom()
                praiseManager.initLikeService()
                initPlaybackService(room)
                initFileLibService(room)
                // The stats read playing and the room's live state and record sign each time they
                // ask, not a copy.
                room.enableDataStats(true, object : HXLDataStatsCallback {
                    override fun isPlaying() = playing
                    override fun getLiveState(): HXLLiveState? = room.roomInfo?.liveState
                    override fun getLiveRecordSign(): String? = room.roomInfo?.liveRecordSign
                })
            }

            override fun onError(error: ErrorInfo) {
                // A failed join leaves liveRoom set, so a later detail does not try to join again.
                ToastUtil.showToast(this@VideoLandScapeActivity, error.message, ToastUtil.DURATION_SHORT)
            }
        })
    }

    /** A live room plays its pull stream; a playback room plays its recording. */
    private fun startLive() {
        // Nothing plays before the SDK has the room's info.
        val info = liveRoom?.roomInfo ?: return
        // Status 1 plays the origin pull stream and status 3 the detail's recorded file; 0 and 2
        // play nothing here.
        when (detail?.status) {
            1 -> play(info.pullUrlMap?.get("origin"))
            3 -> play(detail?.playFileUrl)
        }
    }

    private fun play(url: String?) {
        // A null or empty address leaves the current screen and player untouched.
        if (url.isNullOrEmpty()) return
        // Playing hides both status panels and shows the controls and the spinner; PlayerCallback
        // hides the spinner once the stream is prepared or playing.
        viewBinding.rlVideoOrder.visibility = View.GONE
        viewBinding.rlVideoReplay.visibility = View.GONE
        viewBinding.llBottomBar.visibility = View.VISIBLE
        viewBinding.videoLoading.visibility = View.VISIBLE
        // The controller and its render view are built once; later calls only switch the address,
        // so the playback list and the live stream share one player.
        val controller = player ?: PlayerController().also { p ->
            p.initialize(applicationContext, PlayerConfig())
            val renderView = HXLTextureRenderView(this)
            viewBinding.flVideo.addView(renderView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            p.bindRenderView2(renderView)
            p.setMediaPlayerCallback(PlayerCallback())
            player = p
        }
        controller.setVideoPath(url)
        controller.prepare()
        controller.play()
    }

    private fun togglePlay() {
        val p = player ?: return
        // Before the first play there is no player, so the button does nothing.
        if (p.isPlaying) p.pause() else p.play()
    }

    private fun initPlaybackService(room: HXLPriraTiaLiveRoom) {
        val service = room.getService(IHXLPlaybackService::class.java) ?: return
        playbackService = service
        // Both services load 20 items per page.
        service.initializeService(applicationContext, HXLPlaybackConfig().apply { pageSize = 20 })
        // The callbacks are added before the first refresh, so its answer is not missed.
        showPages(service, playbackBinding.llNoPlaybackData, playbackAdapter, playbackAdapter::updateItems)
        service.refresh()
    }

    private fun initFileLibService(room: HXLPriraTiaLiveRoom) {
        val service = room.getService(IHXLFileLibService::class.java) ?: return
        fileLibService = service
        service.initializeService(applicationContext, HXLFileLibConfig().apply { pageSize = 20 })
        showPages(service, fileBinding.llNoFileData, fileLibAdapter, fileLibAdapter::updateItems)
        // Download updates from the service go to the row with that file address.
        service.addDownloadCallback { fileUrl, info -> showDownloadInfo(fileUrl, info) }
        service.refresh()
    }

    /** A service's first page replaces the list (an empty one shows [empty]), later pages are added. */
    private fun <E, S> showPages(service: S, empty: View, adapter: RecyclerView.Adapter<*>, update: (MutableList<E>?, Boolean) -> Unit)
            where S : Refreshable<E>, S : ILoadMore<E> {
        service.addRefreshCallback(object : ListLoadCallback<E> {
            override fun onDataLoaded(data: MutableList<E>?, pageInfo: PageInfo?) {
                // true replaces the list with the first page; the empty view then follows the
                // adapter's count.
                update(data, true)
                showEmpty(empty, adapter.itemCount == 0)
            }

            override fun onLoading() {}
            override fun onError(error: ErrorInfo?) {
                // A failed refresh keeps whatever rows are there and shows the empty view only if
                // there are none.
                showEmpty(empty, adapter.itemCount == 0)
            }
        })
        service.addLoadMoreCallback(object : PagedView<E> {
            override fun showLoading() {}
            override fun showData(data: MutableList<E>?, info: PageInfo?) {
                // Later pages are appended and leave the empty view as it is; load-more errors are
                // ignored.
                update(data, false)
            }

            override fun showError(error: ErrorInfo?) {}
        })
    }

    private fun showDownloadInfo(fileUrl: String?, info: HXLDownloadInfo?) {
        // posted, since the file list may be binding its rows when the answer comes
        fileBinding.rvFile.post { fileLibAdapter.updateDownloadInfo(fileUrl, info) }
    }

    private fun showEmpty(empty: View, show: Boolean) {
        empty.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showCommentsOrEmpty() {
        // A count of 0 shows the no-comment view and skips scrolling, since position -1 does not
        // exist.
        val count = imChatManager.imAdapter.itemCount
        showEmpty(commentBinding.llNoCommentData, count == 0)
        if (count > 0) {
            commentBinding.rvComment.scrollToPosition(count - 1)
            // The barrage list uses its own count, since it is a separate adapter.
            viewBinding.rvBarrage.scrollToPosition(imChatManager.landScapeAdapter.itemCount - 1)
        }
    }

    /** The input for a chat message: the app's comment dialog service; the text goes to the room's chat. */
    private fun showCommentInput() {
        // Without a comment dialog service, no input opens.
        val service = ARouter.getInstance().navigation(ICommentDialogService::class.java) ?: return
        // The room id and title go to the dialog; a submitted text is sent as a chat message, and
        // cancel or dismiss does nothing.
        service.showCommentDialog(this, CommentDialogParam(roomId.toString(), detail?.title), object : CommentDialogActionListener {
            override fun onSubmit(content: String?) {
                imChatManager.sendTextMessage(content)
            }

            override fun onCancel(dialogFragment: DialogFragment?) {}
            override fun onDismiss(dialogFragment: DialogFragment?) {}
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Each view group shows either only in portrait or only in landscape; the barrage list
        // turns on with landscape, and its toggle icon follows.
        val portraitOnly = if (landscape) View.GONE else View.VISIBLE
        val landscapeOnly = if (landscape) View.VISIBLE else View.GONE
        viewBinding.run {
            slShadow.visibility = portraitOnly
            viewpagerVideo.visibility = portraitOnly
            llBottomComment.visibility = portraitOnly
            llBottomBar.visibility = portraitOnly
            llBottomBarLandScape.visibility = landscapeOnly
            rvBarrage.visibility = landscapeOnly
            ivBarrage.isSelected = landscape
            flContainer.layoutParams = flContainer.layoutParams.apply {
                // Landscape fills the screen with the player; portrait returns to the fixed player
                // height.
                height = if (landscape) ViewGroup.LayoutParams.MATCH_PARENT else resources.getDimensionPixelSize(R.dimen.video_player_height)
            }
        }
    }

    override fun onBackPressed() {
        // In landscape, back first turns the screen to portrait; only a back in portrait closes
        // it.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // A finishing screen lets its room go at once rather than waiting for onDestroy.
        if (isFinishing) leaveRoom()
    }

    override fun onDestroy() {
        // This also covers a screen destroyed without a finishing onPause; when both run, the
        // second call returns early.
        leaveRoom()
        super.onDestroy()
    }

    /** Leaves the room: its services, the chat, the likes, the player and the room itself. */
    private fun leaveRoom() {
        val room = liveRoom ?: return
        // Cleared first, so the second of onPause and onDestroy returns at once.
        liveRoom = null
        imChatManager.exitChatRoom()
        praiseManager.release()
        playbackService?.releaseService()
        // Running downloads are stopped before the file service is released.
        fileLibService?.stopAllDownloads()
        fileLibService?.releaseService()
        // The player goes before the room; a later play would build a new one.
        player?.release()
        player = null
        // Stats are turned off, so they stop reading this screen's state.
        room.enableDataStats(false, null)
        // A room held by LiveRoomManager is only taken out of it; any other room exits itself
        // here.
        if (LiveRoomManager.getInstance().room === room) {
            LiveRoomManager.getInstance().setRoom(null)
        } else {
            room.exitRoom(null)
        }
    }

    /**
     * Player events drive the spinner, the play icon and the playing flag that the stats read; a
     * failure hides the spinner and marks the screen not playing, but leaves the icon as it was.
     */
    private inner class PlayerCallback : MediaPlayerCallback {
        override fun onPreparing() {
            viewBinding.videoLoading.visibility = View.VISIBLE
        }

        override fun onPrepared() {
            viewBinding.videoLoading.visibility = View.GONE
        }

        override fun onPlaying() {
            playing = true
            viewBinding.videoLoading.visibility = View.GONE
            viewBinding.ivPlay.isSelected = true
        }

        override fun onPaused() {
            playing = false
            viewBinding.ivPlay.isSelected = false
        }

        override fun onStopped() {
            playing = false
            viewBinding.ivPlay.isSelected = false
        }

        override fun onStalled() {
            viewBinding.videoLoading.visibility = View.VISIBLE
        }

        override fun onSeeking() {}
        override fun onFailed() {
            playing = false
            viewBinding.videoLoading.visibility = View.GONE
        }

        override fun onCompletion() {
            playing = false
            viewBinding.ivPlay.isSelected = false
        }

        override fun onError(what: Int, extra: Int) {}
        override fun onInfo(what: Int, extra: Int) {}
        override fun onProgress(position: Long, duration: Long, progress: Float) {
            // Stored for the seek bars' drop, which scales it by the dropped fraction.
            this@VideoLandScapeActivity.duration = duration
            // the player reports the progress as a percent (0-100)
            val percent = (progress * viewBinding.seekbar.max / 100).toInt()
            // With progress 37.5 and a bar max of 1000, both bars show 375; the portrait bar's max
            // serves both.
            viewBinding.seekbar.progress = percent
            viewBinding.seekbarLandScape.progress = percent
            viewBinding.tvVideoPlayTime.text = VideoUtils.formatDuration(position)
            viewBinding.tvVideoPlayTimeLandScape.text = VideoUtils.formatDuration(position)
            viewBinding.tvVideoTotalTime.text = VideoUtils.formatDuration(duration)
            viewBinding.tvVideoTotalTimeLandScape.text = VideoUtils.formatDuration(duration)
        }

        override fun onBufferingUpdate(bufferedPosition: Long, duration: Long, bufferPercent: Float) {}
        override fun onVideoSizeChanged(width: Int, height: Int, sarNum: Int, sarDen: Int) {}
    }

    /**
     * Row taps start, stop or ask about a download by file address; only a failed start is
     * reported, as a toast with the SDK's reason.
     */
    private inner class FileItemListener : FileLibAdapter.FileItemListener {
        override fun onStartDownload(fileUrl: String?) {
            fileLibService?.startDownload(fileUrl, object : HXLStartDownloadCallback {
                override fun onStartDownloadSuccess() {}
                override fun onStartDownloadFailed(reason: String?) {
                    ToastUtil.showToast(this@VideoLandScapeActivity, reason, ToastUtil.DURATION_SHORT)
                }
            })
        }

        override fun onStopDownload(fileUrl: String?) {
            fileLibService?.stopDownload(fileUrl, object : HXLStopDownloadCallback {
                override fun onStopDownloadSuccess() {}
                override fun onStopDownloadFailed(reason: String?) {}
            })
        }

        override fun getDownloadInfo(fileUrl: String?) {
            // The answer takes the same posted path as the service's own download updates.
            fileLibService?.getDownloadInfo(fileUrl) { info -> showDownloadInfo(fileUrl, info) }
        }
    }

    /** The hearts that rise from the like button. */
    private inner class PraiseProvider : DivergeView.DivergeViewProvider {
        /**
         * The heart is decoded once, for the first heart, and reused for every one after; the item
         * passed in is not read.
         */
        private val heart: Bitmap? by lazy { BitmapFactory.decodeResource(resources, R.drawable.video_praise_heart) }
        override fun getBitmap(obj: Any?): Bitmap? = heart
    }
}
