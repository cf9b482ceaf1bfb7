// Stand-in for a Play services measurement service host (library internal).
package app.measurement;

public interface ServiceHost {
}
