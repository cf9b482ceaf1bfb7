// Stand-in for androidx.arch's SafeIterableMap iterator (e_2 case 8).
package l;

import java.util.Iterator;

public abstract class e_2 implements Iterator {
}
