/*
 * AsyncTask that shows the iView view, sleeps in the background for a number of seconds given as
 * its first string parameter, then hides the view again.
 */
package app.listeners2;

import android.os.AsyncTask;
import android.view.View;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.BlurActivity;

public final class SleepAsyncTask extends AsyncTask {


    public final BlurActivity activity;
    public String result;

    public SleepAsyncTask(final BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {

        this.activity.findViewById(R.id.iView).setVisibility(View.VISIBLE);
    }


    @Override
    public final void onProgressUpdate(final Object[] values) {
    }


    @Override
    public final void onPostExecute(final Object o) {

        final String s = (String) o;
        // The returned string is cast but not used.
        this.activity.findViewById(R.id.iView).setVisibility(View.GONE);
    }

    @Override
    public final Object doInBackground(final Object[] array) {

        final String[] array2 = (String[]) array;
        // No progress is shown, because onProgressUpdate is empty.
        this.publishProgress(new String[]{"Sleeping..."});
        try {
            // Seconds are multiplied into milliseconds as an int, so "3" sleeps 3000 ms; a
            // non-numeric or missing value is caught below and its message becomes the result.
            Thread.sleep(Integer.parseInt(array2[0]) * 1000);
            this.result = "Slept for " + array2[0] + " seconds";
        } catch (InterruptedException result) {
            result.printStackTrace();
            this.result = result.getMessage();
        } catch (Exception ex) {
            ex.printStackTrace();
            this.result = ex.getMessage();
        }
        return this.result;
    }
}
