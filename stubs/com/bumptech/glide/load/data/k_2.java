// Glide internal under an obfuscated name: fetches an asset as a file descriptor (kind 0) or a stream (kind 1).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

/**
 * Kind 1 opens an InputStream; any other kind a ParcelFileDescriptor, which close and getDataClass
 * match.
 */
public final class k_2 extends AssetPathFetcher<Object> {
    public final int kind;

    public k_2(AssetManager assetManager, String path, int kind) {
        super(assetManager, path);
        this.kind = kind;
    }

    @Override
    protected Object loadResource(AssetManager assetManager, String path) throws IOException {
        return kind == 1 ? assetManager.open(path) : assetManager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    protected void close(Object data) throws IOException {
        if (data instanceof InputStream) {
            ((InputStream) data).close();
        } else {
            ((ParcelFileDescriptor) data).close();
        }
    }

    @Override
    public Class<Object> getDataClass() {
        return (Class<Object>) (Class<?>) (kind == 1 ? InputStream.class : ParcelFileDescriptor.class);
    }
}
