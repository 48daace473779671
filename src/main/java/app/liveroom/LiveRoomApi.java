/*
 * Builds POST requests for the live and on-demand room endpoints and hands them to
 * HttpRequestHelper. Each method sets the path and parameters, then names the class the response
 * is parsed into. That class decides which fill method JsonResponseParser applies. Results and
 * failures reach the caller only through the ResultCallback. Most calls allow 2 retries; the room
 * status lookup goes through send, which allows none.
 */
package app.liveroom;

import com.telnevio.live.service.base.sdk.enumerate.HXLRoleType;
import com.telnevio.liveaddons.http.request.HttpRequest;
import com.telnevio.liveaddons.http.request.RequestMethod;
import com.telnevio.priratia.lib.sdk.room.demand.HXLPriraTiaDemandRoomInfo;
import com.telnevio.priratia.lib.sdk.room.live.HXLPriraTiaLiveRoomInfo;

import callback.ResultCallback;
import demand.DemandRoomApi;
import app.exchange.Exchanger;
import room.join.JoinRoomApi;
import login.LoginService;
import app.login.LoginResult;
import app.login.LiveStatusInfo;
import app.login.AccountInfo;
import app.login.SimpleRoomInfo;
import token.TokenApi;

public class LiveRoomApi {
    /**
     * 在进入点播直播间前向服务器请求点播直播间内容
     *
     * @param listener 监听
     */
    public static void getDemandRoomInfo(DemandRoomApi.DemandInfoRequest param,  ResultCallback listener) {
        HttpRequest request = new HttpRequest("/hiliveAudienceApi/demand/info", RequestMethod.POST);
        request.addParam("demandId", param.demandId);

        // The response fills an HXLPriraTiaDemandRoomInfo through fillDemandRoomInfo.
        HttpRequestHelper.sendRequest(request, HXLPriraTiaDemandRoomInfo.class, listener, 2);
    }

    /**
     * 在进入点播直播间前向服务器请求直播间配置信息
     *
     * @param param 邀请码
     * @param listener 监听
     */
    public static void getDemandRoomConfig(Exchanger.ExchangeParams param, ResultCallback listener) {
        HttpRequest request = new HttpRequest("/hiliveAudienceApi/demand/roomConfig",
            RequestMethod.POST);
        // The invite code from the exchange params goes out under the demandId key, and clientType
        // is fixed at 0.
        request.addParam("demandId", param.inviteCode);
        request.addIntParam("clientType", 0);

        HttpRequestHelper.sendRequest(request, SimpleRoomInfo.class, listener, 2);
    }

    /**
     * 获取直播间状态信息
     *
     * @param liveRoomId 直播间Id
     * @param listener 监听
     */
    public static void getLiveRoomInfo(String liveRoomId, ResultCallback listener) {
        HttpRequest request = new HttpRequest("/hiliveAudienceApi/liveRoom/getRoomInfo", RequestMethod.POST);
        request.addParam("liveRoomId", liveRoomId);

        // send uses a retry count of 0, and the response fills a LiveStatusInfo through
        // fillRoomState.
        HttpRequestHelper.send(request, LiveStatusInfo.class, listener);
    }

    /**
     * 兑换邀请码
     *
     * @param param {@link Exchanger.ExchangeParams}
     * @param listener 监听
     */
    public static void getExchangeInfo(Exchanger.ExchangeParams param, ResultCallback listener) {
        HttpRequest request = new HttpRequest("/hiliveAudienceApi/preAct/exchangeInfoByInv", RequestMethod.POST);
        request.addParam("inviteCode", param.inviteCode);
        request.addIntParam("clientType", 0);

        // As with the demand config, the response fills a SimpleRoomInfo. fillLoginInfo then reads
        // the room id and loginType from it.
        HttpRequestHelper.sendRequest(request, SimpleRoomInfo.class, listener, 2);
    }

    /**
     * 加入直播间
     *
     * @param param {@link JoinRoomApi.JoinRoomRequest}
     * @param listener 监听
     */
    public static void joinLiveRoom(JoinRoomApi.JoinRoomRequest param, ResultCallback listener) {
        HttpRequest request = new HttpRequest("/hiliveAudienceApi/liveProcess/joinLiveRoom", RequestMethod.POST);
        request.addParam("liveRoomId", param.roomId);
        request.addParam("userId", param.userId);
        request.addParam("nickName", param.username);
        HXLRoleType roleType = param.roleType;
        // When roleType is null the parameter is left out rather than sent with a default value.
        if (roleType != null) {
            request.addIntParam("roleType", roleType.getValue());
        }

        // The response fills an HXLPriraTiaLiveRoomInfo, the largest model, through
        // fillLiveRoomInfo.
        HttpRequestHelper.sendRequest(request, HXLPriraTiaLiveRoomInfo.class, listener, 2);
    }

    /**
     * 登录无限制进入
     *
     * @param param {@link LoginService.LoginParams}
     * @param listener 监听
     */
    public static void unLimitLogin(LoginService.LoginParams param, ResultCallback listener) {
        HttpRequest request = new HttpRequest("/hiliveAudienceApi/unLimit/login", RequestMethod.POST);
        // Request keys come from fields with different names: account goes out as roomId, roomId
        // as visitorId and password as nickName.
        request.addParam("roomId", param.account);
        // roomType must be non-null, because its value is read without a check.
        request.addIntParam("roomType", param.roomType.getValue());
        request.addParam("visitorId", param.roomId);
        request.addParam("nickName", param.password);

        HttpRequestHelper.sendRequest(request, LoginResult.class, listener, 2);
    }

    /**
     * 获取sdkToken
     *
     * @param param {@link TokenApi.RefreshParams}
     * @param listener 监听
     */
    public static void getSdkToken(TokenApi.RefreshParams param, ResultCallback listener) {
        HttpRequest request = new HttpRequest("/hiliveAudienceApi/bullet/sdkToken", RequestMethod.POST);
        request.addParam("userId", param.userId);

        // The response fills an AccountInfo through fillSdkToken.
        HttpRequestHelper.sendRequest(request, AccountInfo.class, listener, 2);
    }
}
