// Stand-in for Play Core's lazy provider.
package k8;

public interface j_2 {
    Object zza();
}
