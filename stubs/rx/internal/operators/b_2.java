// Stand-in for a merged library internal (obfuscated name): a thread-safe queue of batched events.
package rx.internal.operators;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class b_2 extends ConcurrentLinkedQueue {
}
