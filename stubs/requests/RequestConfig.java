// Thin class under the app's name for Glide's RequestOptions (as d4.f_2): hands on to the served Glide.
package requests;

import com.bumptech.glide.request.RequestOptions;

public class RequestConfig extends d4.f_2 implements app.options.RequestOptionsFactory {

    @Override
    public RequestOptions withDrawable(int resId) {
        return error(resId);
    }
}
