// Stand-in for Gson's @SerializedName under an obfuscated name: Gson does not read it, so fields keep their own names as JSON keys.
package s9;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b_2 {
    String value();
}
