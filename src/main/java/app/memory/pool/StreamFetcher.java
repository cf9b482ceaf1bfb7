/*
 * Configures b0_2 either with the code 5 or with a context and a resource class.
 */
package app.memory.pool;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import app.ui.b0_2;

import java.io.InputStream;

public final class StreamFetcher extends b0_2 {
    public StreamFetcher() {
        super(5);
    }

    public StreamFetcher(int i, Context context) {
        // Mode 1 selects InputStream, and any other value selects ParcelFileDescriptor.
        super(context, i != 1 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
