/*
 * Enters a live room by chaining asynchronous steps: resolve the room account, log in, then join
 * the room, and report one outcome to the caller's callback. enterRoom sets the entering flag and
 * calls checkMode, which either exchanges an invite code through inviteApi or uses the code
 * directly as the account. Both routes reach login, whose success stores the login result and
 * calls joinRoom. A join flagged as kicked, and every failure, ends in notifyError; a normal join
 * ends in notifySuccess, and within this class only those two clear entering.
 */
package priratia.room;

import app.exchange.Exchanger;
import app.exchange.impl.AltExchangeService;
import com.telnevio.live.service.base.sdk.enumerate.HXLRoomType;
import com.telnevio.liveaddons.core.base.Callback2;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.priratia.lib.sdk.HXLPriraTiaUserInfo;
import com.telnevio.priratia.lib.sdk.enumerate.HXLLoginType;
import com.telnevio.priratia.lib.sdk.enumerate.HXLPriraTiaRoomMode;
import com.telnevio.priratia.lib.sdk.room.HXLPriraTiaRoomParams;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoomInfo;
import app.login.LoginResult;
import app.login.SimpleRoomInfo;
import login.LoginService;
import loginimpl.LoginServiceImpl;
import user.UserInfoSetter;
import room.join.JoinRoomApi;
import room.join.impl.JoinRoomApiImpl;

import java.util.HashMap;
import java.util.Map;

public class LiveRoomPresenter implements RoomEnterer {

    public static String logTag = LiveRoomPresenter.class.getSimpleName();

    /**
     * Pairs the stored login result with the joined room's info; this is the object handed to
     * EnterCallback.onSuccess.
     */
    public static class LiveRoomResult {

        public LoginResult loginResult;
        public HXLPriraTiaLiveRoomInfo liveRoomInfo;

        public LiveRoomResult(LoginResult loginResult, HXLPriraTiaLiveRoomInfo liveRoomInfo) {
            this.loginResult = loginResult;
            this.liveRoomInfo = liveRoomInfo;
        }
    }

    public HXLPriraTiaUserInfo userInfo;
    public HXLPriraTiaRoomParams roomParams;
    /**
     * Performs the final join step after a successful login.
     */
    public JoinRoomApi joinApi;
    /**
     * Resolves an invite code into a SimpleRoomInfo; used only when the room mode is
     * INVITE_CODE_MODE.
     */
    public Exchanger inviteApi;

    /**
     * Sent as the room type in the login params.
     */
    public HXLRoomType roomType = HXLRoomType.LIVE;

    /**
     * Supplies the account for both login and the join request; it must be set before login runs.
     */
    public SimpleRoomInfo roomInfo;

    /**
     * True from an accepted enterRoom call until notifyError or notifySuccess runs; if no callback
     * ever fires, every later enterRoom call is ignored.
     */
    public boolean entering = false;

    public EnterCallback listener;

    /**
     * Set on login success; joinRoom reads it, so it must be stored before the join starts.
     */
    public LoginResult loginResult;

    public HXLLoginType loginType;

    /**
     * Login services keyed by login type; only UNLIMITED is registered, so any other type makes
     * login report error -10000.
     */
    public Map<HXLLoginType, LoginService> loginHandlers = new HashMap<>();

    /**
     * Registers the UNLIMITED login service, selects it as the login type, and creates the invite
     * exchange and join API clients.
     */
    public LiveRoomPresenter(HXLPriraTiaUserInfo userInfo, HXLPriraTiaRoomParams roomParams) {
        this.loginHandlers.put(HXLLoginType.UNLIMITED, new LoginServiceImpl());
        this.loginType = HXLLoginType.UNLIMITED;

        this.userInfo = userInfo;
        this.roomParams = roomParams;
        this.inviteApi = new AltExchangeService();
        this.joinApi = new JoinRoomApiImpl();
    }

    public final LoginService getLoginHandler(HXLLoginType loginType) {
        return this.loginHandlers.get(loginType);
    }

    @Override
    public void enterRoom(EnterCallback listener) {
        Logger.info(logTag, "enterRoom");
        // A second call while an entry is in flight is logged and dropped; its listener is never
        // called and the first listener is kept.
        if (entering) {
            Logger.warn(logTag, "enterRoom enter room ing");
            return;
        }
        entering = true;
        // The listener is stored before checkMode, because every path from there ends by reading
        // it.
        this.listener = listener;

        checkMode();
    }

    public final void checkMode() {
        Logger.info(logTag, "checkMode");
        // In invite-code mode the code is exchanged for a SimpleRoomInfo first; otherwise the code
        // itself becomes the account, e.g. code "abc" gives account "abc".
        if (roomParams.mode == HXLPriraTiaRoomMode.INVITE_CODE_MODE) {
            fetchRoomInfoByInviteCode();
        } else {
            roomInfo = new SimpleRoomInfo();
            roomInfo.setAccount(roomParams.code);
            login(loginType);
        }
    }

    /**
     * Reports the failure if a listener is set and clears entering either way, so a retry is
     * accepted.
     */
    public final void notifyError(ErrorInfo errorInfo) {
        if (listener != null) {
            listener.onError(errorInfo);
        }
        resetEntering();
    }

    /**
     * With no listener the result is dropped, but entering is still cleared.
     */
    public final void notifySuccess(HXLPriraTiaLiveRoomInfo liveRoomInfo) {
        if (listener != null) {
            LiveRoomResult result = new LiveRoomResult(loginResult, liveRoomInfo);
            listener.onSuccess(result);
        }

        resetEntering();
    }

    /**
     * Builds the join request from the stored login result's user id and username, userInfo's role
     * type and the room account, so it runs only after login has stored loginResult.
     */
    public final void joinRoom() {
        Logger.info(logTag, "joinRoom");

        JoinRoomApi.JoinRoomRequest request =
                new JoinRoomApi.JoinRoomRequest(loginResult.getUserId(), loginResult.getUsername(), userInfo.roleType, roomInfo.getAccount());

        joinApi.join(request, new Callback2<HXLPriraTiaLiveRoomInfo>() {
            @Override public void onSuccess(HXLPriraTiaLiveRoomInfo liveRoomInfo) {
                // A join that succeeds but reports kicked equal to 1 becomes error -10000; any
                // other value, such as 0, completes the entry.
                if (liveRoomInfo.getKicked() == 1) {
                    reportError(LiveRoomPresenter.this, new ErrorInfo(-10000, "user kicked out"));
                } else {
                    notifySuccess(liveRoomInfo);
                }
            }

            @Override public void onFailed(ErrorInfo errorInfo) {
                reportError(LiveRoomPresenter.this, errorInfo);
            }
        });
    }

    public final void fetchRoomInfoByInviteCode() {
        Logger.info(logTag, "getSimpleRoomInfoByInviteCode");

        // On success stores the returned room info and logs in with the current loginType; on
        // failure ends the entry with the error.
        this.inviteApi.exchange(new Exchanger.ExchangeParams(this.roomParams.code), new Callback2<SimpleRoomInfo>() {
            @Override public void onSuccess(SimpleRoomInfo simpleRoomInfo) {
                setRoomInfo(LiveRoomPresenter.this, simpleRoomInfo);
                loginWithType(LiveRoomPresenter.this, getLoginType(LiveRoomPresenter.this));
            }

            @Override public void onFailed(ErrorInfo errorInfo) {
                reportError(LiveRoomPresenter.this, errorInfo);
            }
        });
    }

    /**
     * Fills the login params from roomInfo's account, roomType and two userInfo fields, and on
     * success continues to joinRoom.
     */
    public final void login(HXLLoginType loginType) {
        LoginService loginService = getLoginHandler(loginType);
        if (loginService == null) {
            // The entry ends here with code -10000 and no login request is made.
            notifyError(new ErrorInfo(-10000, "not support login type = " + loginType.getValue()));
        } else {
            LoginService.LoginParams loginParams = new LoginService.LoginParams();
            // Throws NullPointerException if roomInfo is null, so both callers set it first.
            loginParams.account = roomInfo.getAccount();
            loginParams.roomType = roomType;
            loginParams.roomId = userInfo.userIdFromHostApp;
            loginParams.password = userInfo.username;
            loginService.login(
                loginParams, new Callback2<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // User info is updated and the login result stored before joinRoom, which
                        // reads that stored result.
                        UserInfoSetter.apply(loginResult, getUserInfo(LiveRoomPresenter.this));
                        setLoginResult(LiveRoomPresenter.this, loginResult);
                        joinRoomStatic(LiveRoomPresenter.this);
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        reportError(LiveRoomPresenter.this, errorInfo);
                    }
                });
        }
    }

    public final void resetEntering() {
        entering = false;
    }

    /**
     * This and the other static forwarders let the anonymous callbacks reach the presenter through
     * an explicit reference; each one only assigns, reads or delegates.
     */
    public static SimpleRoomInfo setRoomInfo(LiveRoomPresenter ref, SimpleRoomInfo simpleRoomInfo) {
        return (ref.roomInfo = simpleRoomInfo);
    }

    public static HXLLoginType getLoginType(LiveRoomPresenter ref) {
        return ref.loginType;
    }

    public static void loginWithType(LiveRoomPresenter ref, HXLLoginType loginType) {
        ref.login(loginType);
    }

    public static void joinRoomStatic(LiveRoomPresenter ref) {
        ref.joinRoom();
    }

    public static void reportError(LiveRoomPresenter ref, ErrorInfo error) {
        ref.notifyError(error);
    }

    public static void notifySuccessStatic(LiveRoomPresenter ref, HXLPriraTiaLiveRoomInfo liveRoomInfo) {
        ref.notifySuccess(liveRoomInfo);
    }

    public static LoginResult setLoginResult(LiveRoomPresenter ref, LoginResult loginResult) {
        return (ref.loginResult = loginResult);
    }

    public static HXLPriraTiaUserInfo getUserInfo(LiveRoomPresenter ref) {
        return ref.userInfo;
    }
}
