// Glide request options under the app's name: withDrawable sets the picture shown when a load fails.
package app.options;

import com.bumptech.glide.request.RequestOptions;

public interface RequestOptionsFactory {
    RequestOptions withDrawable(int resId);
}
