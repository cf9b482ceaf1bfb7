// Stand-in for a Play services status handler (library internal).
package app.client;

import app.result.StatusResult;

public interface StatusHandler {
    void handleStatus(StatusResult result);
}
