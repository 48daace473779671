/*
 * Enters an on-demand room by chaining asynchronous steps: resolve the room account, log in, then
 * fetch the demand room info, and report one outcome to the caller's callback. enterRoom sets the
 * entering flag and calls checkMode, which either exchanges an invite code through inviteApi or
 * uses the code directly as the account. Both routes reach login, whose success stores the login
 * result and triggers fetchDemandInfo. Every failure ends in notifyError and the final success in
 * notifySuccess, and within this class only those two clear entering.
 */
package priratia.room;

import app.exchange.Exchanger;
import app.exchange.impl.ExchangeService;
import com.telnevio.live.service.base.sdk.enumerate.HXLRoomType;
import com.telnevio.liveaddons.core.base.Callback2;
import com.telnevio.liveaddons.core.base.ErrorInfo;
import com.telnevio.liveaddons.core.utils.Logger;
import com.telnevio.priratia.lib.sdk.HXLPriraTiaUserInfo;
import com.telnevio.priratia.lib.sdk.enumerate.HXLLoginType;
import com.telnevio.priratia.lib.sdk.enumerate.HXLPriraTiaRoomMode;
import com.telnevio.priratia.lib.sdk.room.HXLPriraTiaRoomParams;
import com.telnevio.priratia.lib.sdk.room.demand.HXLPriraTiaDemandRoomInfo;
import app.login.LoginResult;
import app.login.SimpleRoomInfo;
import login.LoginService;
import loginimpl.LoginServiceImpl;
import demand.DemandRoomApi;
import demand.DemandRoomApiImpl;
import user.UserInfoSetter;

import java.util.HashMap;
import java.util.Map;

public class DemandRoomPresenter implements RoomEnterer {
    public static String logTag = DemandRoomPresenter.class.getSimpleName();

    /**
     * Pairs the stored login result with the fetched room info; this is the object handed to
     * EnterCallback.onSuccess.
     */
    public static class DemandRoomResult {

        public LoginResult loginResult;
        public HXLPriraTiaDemandRoomInfo demandRoomInfo;

        public DemandRoomResult(LoginResult loginResult, HXLPriraTiaDemandRoomInfo demandRoomInfo) {
            this.loginResult = loginResult;
            this.demandRoomInfo = demandRoomInfo;
        }
    }

    public HXLPriraTiaUserInfo userInfo;
    public HXLPriraTiaRoomParams roomParams;
    /**
     * Resolves an invite code into a SimpleRoomInfo; used only when the room mode is
     * INVITE_CODE_MODE.
     */
    public Exchanger inviteApi;
    /**
     * Fetches the demand room info as the last step after a successful login.
     */
    public DemandRoomApi demandApi;

    public HXLRoomType roomType = HXLRoomType.DEMAND;

    /**
     * Supplies the account used for login; set by checkMode or by the invite exchange, and it must
     * be non-null before login runs.
     */
    public SimpleRoomInfo roomInfo;

    /**
     * True from an accepted enterRoom call until notifyError or notifySuccess runs, so if no
     * callback ever fires, every later enterRoom call is ignored.
     */
    public boolean entering = false;

    /**
     * Receives the single outcome of the current entry; it is replaced on each accepted enterRoom
     * call.
     */
    public EnterCallback listener;

    /**
     * Set on login success and copied into the DemandRoomResult, so it only holds a value after a
     * login has succeeded.
     */
    public LoginResult loginResult;

    public HXLLoginType loginType;

    /**
     * Login services keyed by login type; the constructor registers only UNLIMITED, so login with
     * any other type reports error -10000.
     */
    public Map<HXLLoginType, LoginService> loginHandlers = new HashMap<>();

    /**
     * Registers the UNLIMITED login service, selects it as the login type, and creates the invite
     * and demand API clients.
     */
    public DemandRoomPresenter(HXLPriraTiaUserInfo userInfo, HXLPriraTiaRoomParams roomParams) {
        this.loginHandlers.put(HXLLoginType.UNLIMITED, new LoginServiceImpl());
        this.loginType = HXLLoginType.UNLIMITED;

        this.userInfo = userInfo;
        this.roomParams = roomParams;
        this.inviteApi = new ExchangeService();
        this.demandApi = new DemandRoomApiImpl();
    }

    /**
     * Returns null for a login type with no registered handler, which login treats as unsupported.
     */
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
        // it in notifyError or notifySuccess.
        this.listener = listener;

        checkMode();
    }

    public final void checkMode() {
        Logger.info(logTag, "checkMode");
        // In invite-code mode the code is first exchanged for a SimpleRoomInfo; in any other mode
        // the code itself is the login account, e.g. code "abc" gives account "abc".
        if (roomParams.mode == HXLPriraTiaRoomMode.INVITE_CODE_MODE) {
            fetchRoomInfoByInviteCode();
        } else {
            roomInfo = new SimpleRoomInfo();
            roomInfo.setAccount(roomParams.code);
            login(loginType);
        }
    }

    /**
     * Reports a failure to the listener if one is set and clears entering either way, so a new
     * enterRoom call is accepted afterwards.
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
    public final void notifySuccess(HXLPriraTiaDemandRoomInfo demandInfo) {
        if (listener != null) {
            DemandRoomResult result = new DemandRoomResult(loginResult, demandInfo);
            listener.onSuccess(result);
        }

        resetEntering();
    }

    /**
     * This and the other static forwarders let the anonymous callbacks reach the presenter through
     * an explicit reference; each one only assigns, reads or delegates.
     */
    public static SimpleRoomInfo setRoomInfo(DemandRoomPresenter ref, SimpleRoomInfo simpleRoomInfo) {
        return (ref.roomInfo = simpleRoomInfo);
    }

    public static HXLLoginType getLoginType(DemandRoomPresenter ref) {
        return ref.loginType;
    }
    public static void loginWithType(DemandRoomPresenter ref, HXLLoginType loginType) {
        ref.login(loginType);
    }

    public static void reportError(DemandRoomPresenter ref, ErrorInfo error) {
        ref.notifyError(error);
    }

    /**
     * On success stores the returned room info and logs in with the current loginType; on failure
     * ends the entry with the error.
     */
    public final void fetchRoomInfoByInviteCode() {
        Logger.info(logTag, "getSimpleRoomInfoByInviteCode");

        this.inviteApi.exchange(new Exchanger.ExchangeParams(this.roomParams.code), new Callback2<SimpleRoomInfo>() {
            @Override public void onSuccess(SimpleRoomInfo simpleRoomInfo) {
                // Room info must be stored before login, which reads its account.
                setRoomInfo(DemandRoomPresenter.this, simpleRoomInfo);
                loginWithType(DemandRoomPresenter.this, getLoginType(DemandRoomPresenter.this));
            }

            @Override public void onFailed(ErrorInfo errorInfo) {
                reportError(DemandRoomPresenter.this, errorInfo);
            }
        });
    }

    /**
     * Requests demand info with roomParams.code, not the account in roomInfo, so in invite-code
     * mode the raw invite code is sent here.
     */
    public final void fetchDemandInfo() {
        Logger.info(logTag, "getDemandInfo");

        DemandRoomApi.DemandInfoRequest request =
                new DemandRoomApi.DemandInfoRequest(this.roomParams.code);

        demandApi.getDemandInfo(request, new Callback2<HXLPriraTiaDemandRoomInfo>() {
            @Override public void onSuccess(HXLPriraTiaDemandRoomInfo roomInfo) {
                notifySuccessStatic(DemandRoomPresenter.this, roomInfo);
            }

            @Override public void onFailed(ErrorInfo errorInfo) {
                reportError(DemandRoomPresenter.this, errorInfo);
            }
        });
    }

    public static void notifySuccessStatic(DemandRoomPresenter ref, HXLPriraTiaDemandRoomInfo demandRoomInfo) {
        ref.notifySuccess(demandRoomInfo);
    }

    /**
     * Fills the login params from roomInfo's account, roomType and two userInfo fields, and on
     * success continues to fetchDemandInfo.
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
                            // User info is updated from the login result before the result is
                            // stored and the demand fetch starts.
                            UserInfoSetter.apply(loginResult, getUserInfo(DemandRoomPresenter.this));
                            setLoginResult(DemandRoomPresenter.this, loginResult);
                            // The login result is stored first because notifySuccess puts that
                            // stored value into the DemandRoomResult.
                            fetchDemandInfoStatic(DemandRoomPresenter.this);
                        }

                        @Override
                        public void onFailed(ErrorInfo errorInfo) {
                            reportError(DemandRoomPresenter.this, errorInfo);
                        }
                    });
        }
    }

    public static void fetchDemandInfoStatic(DemandRoomPresenter ref) {
        ref.fetchDemandInfo();
    }

    public static LoginResult setLoginResult(DemandRoomPresenter ref, LoginResult loginResult) {
        return (ref.loginResult = loginResult);
    }

    /**
     * Called by notifyError and notifySuccess, re-opening enterRoom for a new attempt.
     */
    public final void resetEntering() {
        entering = false;
    }

    public static HXLPriraTiaUserInfo getUserInfo(DemandRoomPresenter ref) {
        return ref.userInfo;
    }
}
