// Stand-in for Firebase Instance ID's stored token.
package j9;

public class i_2 {
    public static int e;
    public final String token;
    public final long timestamp;

    public i_2(String token, long timestamp) {
        this.token = token;
        this.timestamp = timestamp;
    }
}
