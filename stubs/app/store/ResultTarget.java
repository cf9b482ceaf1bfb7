// Stand-in for the consent info callback of the UMP SDK (library internal).
package app.store;

public interface ResultTarget {
    void setResult(com.google.android.gms.internal.consent_sdk.j_2 info);
}
