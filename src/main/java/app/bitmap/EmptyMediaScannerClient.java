/*
 * Media scanner client whose connect and scan-complete callbacks do nothing, so a scan can be
 * started without reacting to either event.
 */
package app.bitmap;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyMediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {

    @Override
    public final void onMediaScannerConnected() {}

    @Override
    public final void onScanCompleted(String path, Uri uri) {}

}
