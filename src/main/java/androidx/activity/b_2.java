package androidx.activity;

import android.content.Intent;
import android.view.View;

import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.AI.photoEditor.removeBg.activities.ProActivity;
import com.AI.photoEditor.removeBg.activities.StartingActivity;

import app.listeners.TaggedCallback;

/** Runnable whose action is selected by {@link #a} and applied to {@link #b}. */
public final class b_2 implements Runnable {
    public final int a;
    public final Object b;

    public b_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 6:
                // The lifetime purchase is acknowledged: the Pro screen shows the premium note in
                // place of the product list.
                ProActivity proActivity = (ProActivity) ((TaggedCallback) this.b).target;
                proActivity.premiumText.setVisibility(View.VISIBLE);
                proActivity.subscriptionList.setVisibility(View.GONE);
                return;
            default:
                // The splash delay is over: the home screen replaces the splash.
                StartingActivity startingActivity = (StartingActivity) this.b;
                startingActivity.startActivity(new Intent(startingActivity, HomeActivity.class));
                startingActivity.finish();
                return;
        }
    }
}
