package host;

import android.app.Activity;

import com.AI.photoEditor.removeBg.activities.StartingActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import catalogue.CatalogueHost;

/**
 * Starts the program under Robolectric, doing the host's part: `mvn -B test -Dtest=Start`
 * (optionally -Dpictures=FOLDER). Prints the activity on screen, its texts and a screenshot's path.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Host.grantPermissions();
        Host.servePictures(new File(System.getProperty("pictures", "src/test/pictures")).getAbsoluteFile());
        CatalogueHost.start();
        Activity activity = Robolectric.buildActivity(StartingActivity.class).setup().get();
        Host.idle(3500);
        Activity next;
        while ((next = Host.next()) != null) {
            activity = next;
        }
        File shot = Host.screenshot(activity, new File("target/start.png").getAbsoluteFile());
        System.out.println("On screen: " + activity.getClass().getName());
        System.out.println("Texts: " + Host.texts(activity));
        System.out.println("Screenshot: " + shot);
    }
}
