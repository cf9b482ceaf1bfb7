/*
 * Asks the system media scanner to index one file. The constructor saves the file's absolute path
 * and connects. The connected callback scans that path with a null MIME type, so the scanner
 * infers the type from the extension. Completion disconnects.
 */
package app.listeners2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
   public final String filePath;
   public final MediaScannerConnection connection;

   public MediaScanClient(Context context, File file) {
      this.filePath = file.getAbsolutePath();
      this.connection = new MediaScannerConnection(context, this);
      this.connection.connect();
   }

   @Override
   public final void onMediaScannerConnected() {
      this.connection.scanFile(this.filePath, (String)null);
   }

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      this.connection.disconnect();
   }
}
