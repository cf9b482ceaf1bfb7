// Stand-in for Retrofit's CallAdapter (library internal, obfuscated name).
package retrofit2;

import java.lang.reflect.Type;

public interface e_2 {
    Object g(z_2 call);

    Type e();
}
