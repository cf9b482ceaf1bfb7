package probe;

/** The class whose canonical name app.names.ClassNames holds. */
public class ClassProbe {
}
