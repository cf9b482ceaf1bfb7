// Stand-in for a Play Core task listener entry (obfuscated name; not served here): runs the success or failure listener on its executor.
package n8;

import java.util.concurrent.Executor;

public final class e_2 {
    public final Executor a;
    public final Object b;

    public e_2(Executor executor, Object listener) {
        this.a = executor;
        this.b = listener;
    }

    public void a(androidx.emoji2.text.t_2 task) {
        if (task.exception == null && b instanceof b_2) {
            a.execute(() -> ((b_2) b).onSuccess(task.result));
        } else if (task.exception != null && b instanceof a_2) {
            a.execute(() -> ((a_2) b).onFailure(task.exception));
        }
    }
}
