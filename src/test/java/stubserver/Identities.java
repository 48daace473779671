/*
 * Reads what the stub server stored for one device, holding the store's lock during the lookup.
 */
package stubserver;

import java.util.List;

/** The industries the stand-in keeps for a device (systemNum) from save_industry_concern. */
public final class Identities {
    private Identities() {
    }

    public static List<Object> savedFor(StubServer server, String systemNum) {
        synchronized (server.store) {
            // The list is returned as the store holds it; nothing is copied here.
            return server.store.identities.get(systemNum);
        }
    }
}
