/*
 * Declares the call that fetches an on-demand room's info by id and answers through a Callback2,
 * plus the request object that carries that id.
 */
package demand;

import com.telnevio.liveaddons.core.base.Callback2;
import com.telnevio.priratia.lib.sdk.room.demand.HXLPriraTiaDemandRoomInfo;

/**
 * Content of an on-demand room (demand/info).
 */
public interface DemandRoomApi {

    void getDemandInfo(DemandInfoRequest request, Callback2<HXLPriraTiaDemandRoomInfo> callback);

    class DemandInfoRequest {
        public String demandId;

        public DemandInfoRequest(String demandId) {
            this.demandId = demandId;
        }

        @Override
        public String toString() {
            // The string form is what the implementation logs before it sends the request.
            return "DemandInfoRequest{demandId='" + demandId + "'}";
        }
    }
}
