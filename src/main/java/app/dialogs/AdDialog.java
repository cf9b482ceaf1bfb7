/*
 * Shows a promo dialog with close, watch-ad and upgrade buttons. Each button gets its own
 * DialogButtonListener, whose action code picks the behavior. Only the watch action calls back
 * into the owner.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;

public final class AdDialog extends Dialog {

    public final Context context;
    public final AdDialogListener owner;

    public AdDialog(Context context_param, AdDialogListener owner_param) {

        super(context_param);
        context = context_param;
        owner = owner_param;
    }

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        // A transparent background and a layout of match-parent width by wrap-content height (-1,
        // -2) let the layout's own background show edge to edge.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -2);
        setContentView(R.layout.dialog_ad);
        TextView tvPro = (TextView) findViewById(R.id.tvPro);
        Context context2 = context;
        // The promo line joins the tro string, the app name and the for_free string with single
        // spaces.
        tvPro.setText(context2.getResources().getString(R.string.tro) + " " + context2.getResources().getString(com.karumi.dexter.R.string.app_name) + " " + context2.getResources().getString(R.string.for_free));
        findViewById(R.id.ivClose).setOnClickListener(new DialogButtonListener(this, 0));
        // Back presses and outside taps cannot dismiss the dialog, so only its buttons close it.
        setCancelable(false);
        findViewById(R.id.iWatch).setOnClickListener(new DialogButtonListener(this, 1));
        findViewById(R.id.iUpgrade).setOnClickListener(new DialogButtonListener(this, 2));
    }
}
