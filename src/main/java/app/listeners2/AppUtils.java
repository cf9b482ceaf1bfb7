/*
 * Stateless static helpers used by listeners across the app: small string arithmetic and
 * concatenation, unwrapping a Binder from a Parcel, RecyclerView and TabLayout setup, Glide
 * loading with a thumbnail, exception logging, list filling and naming JSON tokens. Nothing is
 * kept between calls. The view helpers touch Android views, so they belong on the main thread.
 */
package app.listeners2;

import android.content.Context;
import android.os.Parcel;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AI.photoEditor.removeBg.activities.BackdropActivity;
import com.AI.photoEditor.removeBg.activities.FilterActivity;
import com.AI.photoEditor.removeBg.activities.FrameActivity;
import com.AI.photoEditor.removeBg.activities.OverlayActivity;
import com.google.android.material.tabs.TabLayout;

import requests.RequestConfig;
import requests.RequestOptionsFactory;
import com.google.android.material.tabs.TabLayout;
import wrapper.BinderObject;
import wrapper.BinderObjectStub;

import java.util.ArrayList;

public abstract class AppUtils {
    /**
     * String.valueOf turns a null text into "null", so sumLength(null, 3) gives 7 instead of
     * throwing, and sumLength("ab", 3) gives 5.
     */
    public static int sumLength(String text, int current) {
        return String.valueOf(text).length() + current;
    }

    public static RequestConfig newDefaultConfig() {
        return new RequestOptionsFactory().create();
    }

    /**
     * A null text throws, because StringBuilder cannot start from null; appendLong("id", 42) gives
     * "id42".
     */
    public static String appendLong(String text, long value) {
        return new StringBuilder(text).append(value).toString();
    }

    public static BinderObject readBinderInterface(Parcel parcel) {
        // The binder must be read before recycle() below, because recycling returns the parcel to
        // the pool and callers must not touch it afterwards.
        BinderObject iObjectWrapper = BinderObjectStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iObjectWrapper;
    }

    public static void setLinearLayoutManager(int v, RecyclerView recyclerView) {
        // v is the orientation constant passed straight to LinearLayoutManager, and reverse layout
        // is always off.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), v, false));
    }

    // Same as setLinearLayoutManager; the picker calls it under this name.
    public static void applyLinearLayout(int orientation, RecyclerView recyclerView) {
        setLinearLayoutManager(orientation, recyclerView);
    }

    public static void setPrefixedText(int value, String text, TextView textView) {
        // The int comes first, so setPrefixedText(5, "px", view) shows "5px".
        textView.setText(value + text);
    }

    public static void loadGlideImage(Context context, Context context2, Integer resId, com.bumptech.glide.RequestBuilder requestBuilder, ImageView imageView) {
        // A thumbnail request for resId is built from context2 and shows in imageView until the
        // main requestBuilder's image arrives.
        requestBuilder.thumbnail(com.bumptech.glide.Glide.with(context2).load(resId)).into(imageView);
    }

    /**
     * Titles tab from a string resource, then adds the last argument to tabLayout; the other three
     * setup methods differ only in the activity type.
     */
    public static void setupBackdropTab(BackdropActivity activity, int resId, TabLayout.Tab tab, TabLayout tabLayout, TabLayout.Tab listener) {
        tab.setText(activity.getResources().getString(resId));
        tabLayout.addTab(listener);
    }

    public static void setupFilterTab(FilterActivity activity, int resId, TabLayout.Tab tab, TabLayout tabLayout, TabLayout.Tab listener) {
        tab.setText(activity.getResources().getString(resId));
        tabLayout.addTab(listener);
    }

    public static void setupFrameTab(FrameActivity activity, int resId, TabLayout.Tab tab, TabLayout tabLayout, TabLayout.Tab listener) {
        tab.setText(activity.getResources().getString(resId));
        tabLayout.addTab(listener);
    }

    public static void setupOverlayTab(OverlayActivity activity, int resId, TabLayout.Tab tab, TabLayout tabLayout, TabLayout.Tab listener) {
        tab.setText(activity.getResources().getString(resId));
        tabLayout.addTab(listener);
    }

    public static void logException(Exception e, StringBuilder sb, String tag) {
        // A null message is appended as the text "null". sb may already hold a prefix from the
        // caller, and the combined text goes to b_2.b with the tag.
        sb.append(e.getMessage());
        com.huawei.secure.android.common.encrypt.utils.b_2.b(tag, sb.toString());
    }

    public static void addAllStrings(java.util.ArrayList list, String sku1, String sku2, String sku3, String sku4) {
        // The four values are added in argument order, and ArrayList keeps nulls and duplicates.
        list.add(sku1);
        list.add(sku2);
        list.add(sku3);
        list.add(sku4);
    }

    public static String jsonTokenName(int token) {
        if (token == 1) return "BEGIN_ARRAY";
        if (token == 2) return "END_ARRAY";
        if (token == 3) return "BEGIN_OBJECT";
        if (token == 4) return "END_OBJECT";
        if (token == 5) return "NAME";
        if (token == 6) return "STRING";
        if (token == 7) return "NUMBER";
        if (token == 8) return "BOOLEAN";
        if (token == 9) return "NULL";
        // Any value outside 1 to 10 returns the four-letter string "null", not a null reference;
        // for example, 7 gives "NUMBER", 10 gives "END_DOCUMENT" and 0 gives "null".
        if (token != 10) return "null";
        return "END_DOCUMENT";
    }
}
