// Stand-in for Firebase's SharedPreferencesQueue (MultiTask case 26).
package q9;

import java.util.ArrayDeque;

/**
 * Only keeps its three arguments; the queue always starts empty.
 */
public class m_2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e = new ArrayDeque<String>();

    public m_2(Object preferences, String key, String separator) {
        this.b = preferences;
        this.c = key;
        this.d = separator;
    }
}
