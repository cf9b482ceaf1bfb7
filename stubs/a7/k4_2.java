// Stand-in for Firebase Analytics' event logger (MultiTask case 17): events go to the Android log.
package a7;

import android.os.Bundle;
import android.util.Log;

public class k4_2 {
    public void u(long timestamp, Bundle params, String origin, String name) {
        Log.v("FA", "Logging event " + name + " from " + origin + " at " + timestamp + " " + params);
    }
}
