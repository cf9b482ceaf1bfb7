// Stand-in for a Play Core task's listener queue (obfuscated name; not served here).
package e7;

import java.util.ArrayDeque;

public final class n_2 {
    private final ArrayDeque<n8.e_2> queue = new ArrayDeque<>();

    public void b(n8.e_2 listener) {
        synchronized (queue) {
            queue.add(listener);
        }
    }

    /** Each queued listener hears of the finished task once. */
    public void a(androidx.emoji2.text.t_2 task) {
        while (true) {
            n8.e_2 listener;
            synchronized (queue) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.a(task);
        }
    }
}
