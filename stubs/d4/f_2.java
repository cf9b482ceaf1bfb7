// Thin class under an obfuscated Glide name (RequestOptions): hands on to the served Glide.
package d4;

import com.bumptech.glide.request.RequestOptions;

public class f_2 extends RequestOptions {

    /** The picture shown when the load fails (offline). */
    public f_2 g(int resId) {
        return (f_2) error(resId);
    }
}
