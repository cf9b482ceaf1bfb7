// Stand-in for OkHttp's Route (library internal, obfuscated name): a route that failed.
package okhttp3;

public class l0_2 {
}
