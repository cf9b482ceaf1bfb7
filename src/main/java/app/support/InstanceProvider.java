/*
 * Returns a new MemoryCache on every get call. Before building it, passes the WebViewBridge that
 * created this provider to c0_2.h under the name this$0.
 */
package app.support;

import app.pool.InstanceSupplier;

import com.google.android.gms.internal.consent_sdk.c0_2;

import java.util.concurrent.TimeUnit;

public final class InstanceProvider implements InstanceSupplier {
    public final WebViewBridge owner;

    public InstanceProvider(WebViewBridge delegate) {
        this.owner = delegate;
    }

    @Override
    public Object get() {
        c0_2.h(this.owner, "this$0");
        TimeUnit.SECONDS.toMillis(5L);
        return new MemoryCache();
    }
}
