// Thin factory under the app's name for Glide's default RequestOptions.
package requests;

public class RequestOptionsFactory {
    public RequestConfig create() {
        return new RequestConfig();
    }
}
