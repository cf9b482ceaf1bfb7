// Stand-in for a Play services status listener (library internal).
package app.status;

import app.result.StatusResult;

public interface StatusListener {
    void onStatus(StatusResult result);
}
