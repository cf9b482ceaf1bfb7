// Stand-in for Glide's Option.CacheKeyUpdater under an obfuscated name (library internal): feeds an option's value into a cache key digest.
package o3;

import java.security.MessageDigest;

public interface k_2 {
    void b(byte[] keyBytes, Object value, MessageDigest digest);
}
