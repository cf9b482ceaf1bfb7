// Stand-in for the User Messaging Platform SDK's ConsentRequestParameters and its builder (obfuscated name; not served here).
package o8;

public final class b_2 {
    // Tag for users under the age of consent.
    public boolean a;

    public b_2() {
    }

    public b_2(b_2 builder) {
        this.a = builder.a;
    }
}
