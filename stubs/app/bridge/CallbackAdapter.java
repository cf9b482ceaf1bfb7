// Stand-in for Retrofit's body callback (library internal): completes the future with the call's body or its failure.
package app.bridge;

import retrofit2.g_2;

public final class CallbackAdapter {
    public final Object owner;
    public final int kind;
    public final g_2 future;

    public CallbackAdapter(Object owner, int kind, g_2 future) {
        this.owner = owner;
        this.kind = kind;
        this.future = future;
    }

    public void onResponse(Object body) {
        future.complete(body);
    }

    public void onFailure(Throwable t) {
        future.completeExceptionally(t);
    }
}
