/*
 * Starts polling with an identifier, a token, an interval in seconds and a start offset; it can
 * also stop polling or change the identifier.
 */
package notify;

/**
 * Polling of one room for one receiver.
 */
public interface PollingController {

    void startPolling(String identifier, String token, int pollIntervalSeconds, long startOffset);

    void stopPolling();

    void updateIdentifier(String identifier);
}
