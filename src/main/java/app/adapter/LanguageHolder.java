/*
 * Shows one flag row in a language list. On a tap, it calls HomeActivity.restartWithLanguage with
 * the code tied to that row's position, then dismisses a Dialog. The adapter's data is cast to
 * o3_2, and its c and b fields are cast to HomeActivity and Dialog; data of any other type throws
 * ClassCastException on the first tap. Selection state lives in the MultiItemAdapter, which
 * OptionHolder also uses.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.activities.HomeActivity;
import com.AI.photoEditor.removeBg.views.CornerImage;
import com.google.android.gms.internal.measurement.o3_2;

import recycler.ViewHolderRef;

public final class LanguageHolder extends ViewHolderRef implements View.OnClickListener {

    public final CornerImage flagView;
    public final TextView nameView;

    public final MultiItemAdapter adapter;

    /**
     * Views are looked up once here, so binding does not search the row each time it is reused.
     */
    public LanguageHolder(MultiItemAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        flagView = view.findViewById(R.id.ivFlag);
        nameView = view.findViewById(R.id.tvFlag);

        // Only the clFlag layout listens for taps, not the whole row. It is a LinearLayout despite
        // the variable name, and its tag holds the row's root view.
        LinearLayout constraintLayout = view.findViewById(R.id.clFlag);
        constraintLayout.setTag(view);
        constraintLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View listener) {
        // The previous index is read before it is overwritten, so both the old row and the new row
        // are rebound.
        int previousIndex = adapter.selectedIndex;
        adapter.selectedIndex = getPosition();

        adapter.notifyItemChanged(previousIndex);
        adapter.notifyItemChanged(adapter.selectedIndex);

        o3_2 holderData = (o3_2) adapter.data;

        // Position selects a fixed language code, so the rows the adapter shows must stay in this
        // exact order. For example, position 0 uses "en", position 2 uses "fr" and position 20
        // uses "vi". A position outside 0 to 20 matches no case, so nothing restarts, but the
        // dialog below is still dismissed.
        switch (getPosition()) {
            case 0:
                HomeActivity context = (HomeActivity) holderData.c;
                // The same HomeActivity object is passed as both arguments; every case repeats
                // this call and differs only in the code string.
                HomeActivity.restartWithLanguage(context, context, "en");
                break;

            case 1:
                HomeActivity context2 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context2, context2, "ar");
                break;

            case 2:
                HomeActivity context3 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context3, context3, "fr");
                break;

            case 3:
                HomeActivity context4 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context4, context4, "af");
                break;

            case 4:
                HomeActivity context5 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context5, context5, "zh");
                break;

            case 5:
                HomeActivity context6 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context6, context6, "de");
                break;

            case 6:
                HomeActivity context7 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context7, context7, "es");
                break;

            case 7:
                HomeActivity context8 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context8, context8, "hi");
                break;

            case 8:
                HomeActivity context9 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context9, context9, "in");
                break;

            case 9:
                HomeActivity context10 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context10, context10, "it");
                break;

            case 10:
                HomeActivity context11 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context11, context11, "ja");
                break;

            case 11:
                HomeActivity context12 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context12, context12, "ko");
                break;

            case 12:
                HomeActivity context13 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context13, context13, "ms");
                break;

            case 13:
                HomeActivity context14 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context14, context14, "nl");
                break;

            case 14:
                HomeActivity context15 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context15, context15, "pt");
                break;

            case 15:
                HomeActivity context16 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context16, context16, "ro");
                break;

            case 16:
                HomeActivity context17 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context17, context17, "ru");
                break;

            case 17:
                HomeActivity context18 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context18, context18, "sv");
                break;

            case 18:
                HomeActivity context19 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context19, context19, "th");
                break;

            case 19:
                HomeActivity context20 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context20, context20, "tr");
                break;

            case 20:
                // Adding a language means adding a row at the next position and a matching case
                // here with that same number.
                HomeActivity context21 = (HomeActivity) holderData.c;
                HomeActivity.restartWithLanguage(context21, context21, "vi");
                break;
        }
        ((Dialog) holderData.b).dismiss();
    }

}
