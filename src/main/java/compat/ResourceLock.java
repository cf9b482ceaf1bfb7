package compat;

/**
 * Lock object read before resolving a colour resource.
 */
public final class ResourceLock {
    public static final Object lock = new Object();
}
