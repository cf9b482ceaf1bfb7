/*
 * Static UI helpers used across screens. They attach matching tab and scroll listeners to a
 * TabLayout and a horizontal RecyclerView, show and hide views, set margins, and build tool lists
 * from paired resource arrays. They also check connectivity, read asset text, show custom toasts
 * and build a bottom exit dialog. Apart from two public flags, each helper works only on the
 * arguments it is given.
 */
package com.AI.photoEditor.removeBg.constants;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.tools.OptionTool;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.listeners2.DialogDismissClickListener;

import listeners.ProgressLabels;
import listeners.TabSelectedListener;
import listeners.ScrollListener;

public class Config {

    /**
     * Static and non-final, so every screen shares one value that any caller can change.
     */
    public static boolean isFirst = true;
    public static boolean isDark = false;

    public static void iScrolling(Context context, TabLayout tab, RecyclerView rec, int[] positions) {
        // A one-element array lets the listener that receives it change the flag in place, which a
        // plain boolean passed by value could not.
        final boolean[] smoothScroller = {false};
        ArrayList<Integer> pos = new ArrayList<>();
        // Orientation 0 is horizontal and not reversed. The same manager goes to the RecyclerView
        // and to both listeners, so tab selection and scrolling act on one layout.
        LinearLayoutManager iLLM = new LinearLayoutManager(context, 0, false);
        rec.setLayoutManager(iLLM);
        rec.setHasFixedSize(true);
        tab.addOnTabSelectedListener(new TabSelectedListener(iLLM, positions, 0));
        rec.addOnScrollListener(new ScrollListener(smoothScroller, iLLM, pos, positions, tab, 0));
    }

    /**
     * Same wiring as iScrolling, except that both listeners get mode 1 instead of 0.
     */
    public static void iScrolling2(Context context, TabLayout tab, RecyclerView rec, int[] positions) {
        final boolean[] smoothScroller = {false};
        ArrayList<Integer> pos = new ArrayList<>();
        LinearLayoutManager iLLM = new LinearLayoutManager(context, 0, false);
        rec.setLayoutManager(iLLM);
        rec.setHasFixedSize(true);
        tab.addOnTabSelectedListener(new TabSelectedListener(iLLM, positions, 1));
        rec.addOnScrollListener(new ScrollListener(smoothScroller, iLLM, pos, positions, tab, 1));
    }

    public static void iVisible(View iView) {
        // The reveal grows from the centre out to the corner distance, so it covers the whole
        // view. A 200x100 view gives cx 100, cy 50 and a final radius of about 111.8.
        int cx = (iView.getWidth() / 2);
        int cy = (iView.getHeight() / 2);
        float finalRadius = (float) Math.hypot(cx, cy);
        Animator anim = ViewAnimationUtils.createCircularReveal(iView, cx, cy, 0f, finalRadius);
        // The view is made visible before the animation starts so that the reveal is drawn. If the
        // view has not been laid out yet, width and height are 0, so the radius is 0.
        iView.setVisibility(View.VISIBLE);
        anim.start();
    }

    public static void iVisibl2e(View iView) {
        iView.setVisibility(View.VISIBLE);
    }

    public static void iGone(View iView) {
        iView.setVisibility(View.GONE);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left unchanged. requestLayout is needed
        // for new margins to take effect.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * icn names a typed array of drawables and name names a string array. Entries are paired by
     * index, so both arrays must list items in the same order, and the typed array's length sets
     * the count.
     */
    public static List<OptionTool> eTool(Context con, int icn, int name) {
        List<OptionTool> cTools = new ArrayList<>();
        TypedArray iImgs1 = con.getResources().obtainTypedArray(icn);
        String[] iNms1 = con.getResources().getStringArray(name);
        for (int a1 = 0; a1 < iImgs1.length(); a1++) {
            OptionTool h = new OptionTool();
            // An entry that is not a resource reference yields -1.
            h.image = iImgs1.getResourceId(a1, -1);
            h.name = iNms1[a1];
            cTools.add(h);
        }
        // recycle hands the TypedArray back for reuse, so it must come after the last
        // getResourceId call.
        iImgs1.recycle();
        return cTools;
    }

    public static boolean iConnected(Context iContext) {
        ConnectivityManager iConnectivityManager = (ConnectivityManager) iContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both count as offline.
        if (iConnectivityManager == null) return false;
        NetworkInfo activeNetwork = iConnectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null) && activeNetwork.isConnected();
    }

    /**
     * Reads a whole asset file as UTF-8 text, with the buffer sized by available(). Returns null
     * if the file cannot be opened or read.
     */
    public static String iResource(Context ctx, String jsonFileName) {
        String json = null;
        try {
            InputStream is = ctx.getAssets().open(jsonFileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static void iToast(Activity ct, String message) {
        Toast iToast1;
        iToast1 = new Toast(ct);
        iToast1.setDuration(Toast.LENGTH_SHORT);
        iToast1.setGravity(Gravity.CENTER, 0, 0);
        // Inflated with no parent, so the root's layout params are not applied. The toast then
        // owns the view.
        View iRootView = ct.getLayoutInflater().inflate(R.layout.toast_view, null);
        TextView iViewById1 = ((TextView) iRootView.findViewById(R.id.msg));
        iViewById1.setText(message);
        iToast1.setView(iRootView);
        iToast1.show();
    }

    /**
     * Same as iToast, but img is also set as a drawable resource on the icon view.
     */
    public static void iToast2(Activity ct, String message, int img) {
        Toast iToast1;
        iToast1 = new Toast(ct);
        iToast1.setDuration(Toast.LENGTH_SHORT);
        iToast1.setGravity(Gravity.CENTER, 0, 0);
        View iRootView = ct.getLayoutInflater().inflate(R.layout.toast_view, null);
        TextView iViewById1 = ((TextView) iRootView.findViewById(R.id.msg));
        iViewById1.setText(message);
        ImageView icon = (ImageView) iRootView.findViewById(R.id.icon);
        icon.setImageResource(img);
        iToast1.setView(iRootView);
        iToast1.show();
    }

    /**
     * Shows a non-cancelable dialog pinned to the bottom with a transparent background, so back
     * and outside taps do not close it. Cancel gets a DialogDismissClickListener with mode 2, and
     * Discard gets a ProgressLabels bound to the activity.
     */
    public static void closed(Activity ct) {
        Dialog iDialog = new Dialog(ct, R.style.Theme_Dialog);
        iDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        iDialog.setCancelable(false);
        Objects.requireNonNull(iDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = iDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ct.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        // The content view must be set before the findViewById calls, which return null until a
        // layout is present.
        iDialog.setContentView(R.layout.dialog_exit);
        View t1 = iDialog.findViewById(R.id.textViewCancel);
        t1.setOnClickListener(new DialogDismissClickListener(iDialog, 2));
        View t2 = iDialog.findViewById(R.id.textViewDiscard);
        t2.setOnClickListener(new ProgressLabels(iDialog, 0, ct));
        iDialog.show();
    }

    private static void dismissDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed first, so its window is removed before the activity finishes.
     */
    private static void dismissDialogAndFinishClick(Dialog dialog, Activity activity, View view) {
        dialog.dismiss();
        activity.finish();
    }

    /**
     * Public wrappers that pass the same arguments to the private handlers.
     */
    public static void dismissDialog(Dialog dialog, View view) {
        dismissDialogClick(dialog, view);
    }

    public static void dismissDialogAndFinish(Dialog dialog, Activity activity, View view) {
        dismissDialogAndFinishClick(dialog, activity, view);
    }
}
