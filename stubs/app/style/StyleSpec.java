// Stand-in for the library style type a ScaledPoint holder is built with.
package app.style;

public class StyleSpec {
}
