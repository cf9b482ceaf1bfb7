// androidx.collection's ArrayMap under an obfuscated name (library internal): hands on to the served class.
package p;

import androidx.collection.ArrayMap;

public class b_2 extends ArrayMap {
}
