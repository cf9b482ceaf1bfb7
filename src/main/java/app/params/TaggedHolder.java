/*
 * Holds an int tag and one untyped value, and implements many single-method callback interfaces on
 * top of that pair. Each method casts value to the type it expects, so only the methods that match
 * the stored object can run; any other cast throws ClassCastException. The notification methods
 * treat value as a Bundle: getParam reads a raw string, and the boolean, integer, JSON-array and
 * localized getters build on it, logging and returning null when parsing fails. The other methods
 * forward to the held object, for example completing an AtomicReference, rewinding a ByteBuffer,
 * reading a cursor into a map or encoding JSON.
 */
package app.params;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import app.bridge.CallbackAdapter;
import app.callback.ResultCallback;
import app.client.StatusHandler;
import app.collection.CompactMap;
import app.di.ContextSource;
import app.encoding.EncoderConfig;
import app.encoding.JsonEncoderContext;
import app.inject.InstanceFactory;
import app.listeners2.AppUtils;
import app.measurement.ServiceHost;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.provider.ValueFactory;
import app.result.StatusResult;
import app.rx.ResultObserver;
import app.rx.SubscribeFunction;
import app.schedule.TaskScheduler;
import app.status.StatusListener;
import app.store.ResultTarget;
import app.sync.SyncFlags;
import app.sync.SyncState;
import app.tasks.CompletionListener;
import app.tasks.TaskResult;
import app.views.ViewController;

import com.bumptech.glide.load.data.g_2;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzam;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.internal.ads.l31;
import com.google.android.gms.internal.ads.wu;
import com.google.android.gms.internal.consent_sdk.j_2;
import com.google.android.gms.internal.consent_sdk.r0_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.e_2;
import retrofit2.z_2;

public final class TaggedHolder
        implements g_2,
        ResultCallback,
        ValueFactory,
        l31,
        StatusListener,
        r0_2,
        ResultTarget,
        InstanceFactory,
        MenuCallback,
        CompletionListener,
        e_2,
        SubscribeFunction {
    /**
     * Each constructor sets its own number here (17, 14, 20, 21, 11 or a value from the caller),
     * but none of the methods below read it.
     */
    public int tag;
    /**
     * The one piece of state every method shares. Its runtime type decides which methods can be
     * called without a cast failure.
     */
    public Object value;

    /**
     * Leaves value null, so any method that dereferences value throws NullPointerException until
     * value is assigned.
     */
    public TaggedHolder() {
        this.tag = 17;
    }

    public TaggedHolder(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * True for "1" or any casing of "true", so "TRUE" gives true and "yes" gives false. An absent
     * key gives null, and parseBoolean(null) returns false.
     */
    public boolean getBooleanParam(String str) {
        String param = getParam(str);
        return ("1".equals(param) || Boolean.parseBoolean(param));
    }

    /**
     * An absent or empty value returns null without logging. A value such as "12a" logs a warning
     * naming the key without its gcm.n. prefix, then returns null.
     */
    public Integer getIntegerParam(String str) {
        String param = getParam(str);
        if (!TextUtils.isEmpty(param)) {
            try {
                return Integer.valueOf(Integer.parseInt(param));
            } catch (NumberFormatException unused) {
                String strStripNotificationPrefix = stripNotificationPrefix(str);
                Log.w(
                        "NotificationParams",
                        new StringBuilder(AppUtils.sumLength(param, AppUtils.sumLength(strStripNotificationPrefix, 38)))
                                .append("Couldn't parse value of ")
                                .append(strStripNotificationPrefix)
                                .append("(")
                                .append(param)
                                .append(")")
                                .append(" into an int")
                                .toString());
            }
        }
        return null;
    }

    /**
     * Mirrors getIntegerParam. Malformed JSON is logged and yields null, the same result as an
     * absent key, so callers cannot tell the two cases apart.
     */
    public JSONArray getJsonArrayParam(String str) {
        String param = getParam(str);
        if (!TextUtils.isEmpty(param)) {
            try {
                return new JSONArray(param);
            } catch (JSONException unused) {
                String strStripNotificationPrefix = stripNotificationPrefix(str);
                Log.w(
                        "NotificationParams",
                        new StringBuilder(AppUtils.sumLength(param, AppUtils.sumLength(strStripNotificationPrefix, 50)))
                                .append("Malformed JSON for key ")
                                .append(strStripNotificationPrefix)
                                .append(": ")
                                .append(param)
                                .append(", falling back to default")
                                .toString());
            }
        }
        return null;
    }

    /**
     * Resolves text in a fixed order: a direct value for the key wins; otherwise key + "_loc_key"
     * names a string resource, and key + "_loc_args" optionally supplies its format arguments.
     * Example: "gcm.n.title" is absent, "gcm.n.title_loc_key" is "greeting" and
     * "gcm.n.title_loc_args" is ["5"], so the result is getString(id, "5"). Every failure returns
     * null.
     */
    public String getLocalizedParam(Resources resources, String packageName, String str) {
        String param = getParam(str);
        if (!TextUtils.isEmpty(param)) {
            return param;
        }
        String param2 = getParam(str.concat("_loc_key"));
        if (TextUtils.isEmpty(param2)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource with that name exists in packageName,
        // which is why 0 is treated as not found.
        int identifier = resources.getIdentifier(param2, "string", packageName);
        if (identifier == 0) {
            String strStripNotificationPrefix = stripNotificationPrefix(str.concat("_loc_key"));
            Log.w(
                    "NotificationParams",
                    new StringBuilder(
                            AppUtils.sumLength(
                                    strStripNotificationPrefix, 49)
                            + str.length())
                            .append(strStripNotificationPrefix)
                            .append(" resource not found: ")
                            .append(str)
                            .append(" Default value will be used.")
                            .toString());
            return null;
        }
        // Missing or malformed args both come back null here, so the plain, unformatted resource
        // string is returned.
        JSONArray jsonArrayParam = getJsonArrayParam(str.concat("_loc_args"));
        if (jsonArrayParam == null) {
            return resources.getString(identifier);
        }
        int length = jsonArrayParam.length();
        String[] strArr = new String[length];
        // optString turns each element into text, so a number 5 becomes "5" and the format string
        // receives only Strings.
        for (int i = 0; i < length; i++) {
            strArr[i] = jsonArrayParam.optString(i);
        }
        // A format string that needs more arguments than were supplied throws
        // MissingFormatArgumentException, which is logged and turned into null.
        try {
            return resources.getString(identifier, strArr);
        } catch (MissingFormatArgumentException e) {
            String strStripNotificationPrefix2 = stripNotificationPrefix(str);
            String string = Arrays.toString(strArr);
            Log.w(
                    "NotificationParams",
                    new StringBuilder(
                            AppUtils.sumLength(
                                    string, AppUtils.sumLength(strStripNotificationPrefix2, 58)))
                            .append("Missing format argument for ")
                            .append(strStripNotificationPrefix2)
                            .append(": ")
                            .append(string)
                            .append(" Default value will be used.")
                            .toString(),
                    e);
            return null;
        }
    }

    // Falls back to the legacy "gcm.notification." key when the "gcm.n." key is absent.
    public String getParam(String str) {
        // value must be a Bundle. Keys that do not start with "gcm.n." are looked up exactly as
        // given. Example: "gcm.n.title" is absent but "gcm.notification.title" is present, so the
        // latter is read. If neither exists, getString returns null.
        Object obj = this.value;
        Bundle bundle = (Bundle) obj;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            if (str.startsWith("gcm.n.")) {
                String strReplace = str.replace("gcm.n.", "gcm.notification.");
                if (((Bundle) obj).containsKey(strReplace)) {
                    str = strReplace;
                }
            }
        }
        return bundle.getString(str);
    }

    /**
     * Static, so it works on any Bundle without a holder. It is true when "gcm.n.e" or its
     * "gcm.notification.e" form equals exactly "1".
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * The prefix "gcm.n." is 6 characters, so "gcm.n.title" becomes "title". Other keys, including
     * "gcm.notification." ones, come back unchanged.
     */
    public static String stripNotificationPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    /**
     * Creates the retrofit2.g_2 wrapper for the call first and passes it, inside a CallbackAdapter
     * with this holder and 0, to call.B. The wrapper is returned straight away, before any
     * callback has run.
     */
    @Override
    public Object g(z_2 call) {
        retrofit2.g_2 needValue = new retrofit2.g_2(call);
        call.B(new CallbackAdapter(this, 0, needValue));
        return needValue;
    }

    @Override
    public void a(Object obj) {
        zzam signalResult = (zzam) obj;
        wu.zze("Initialized webview successfully for SDKCore.");
    }

    /**
     * Starts from a full copy and removes every key except "from" and those starting with
     * "google.c.a.". The loop walks the original's keySet while removing from the copy, so the set
     * being iterated is never modified.
     */
    public final Bundle copyNonGoogleExtras() {
        Bundle bundle = new Bundle((Bundle) this.value);
        for (String str : ((Bundle) this.value).keySet()) {
            if (!(str.startsWith("google.c.a.") || str.equals("from"))) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    public final void hideView(View rootView) {
        // A view without a parent is left as it is, but the controller is updated either way.
        if (rootView.getParent() != null) {
            // View.GONE also frees the view's layout space, unlike INVISIBLE.
            rootView.setVisibility(View.GONE);
        }
        ((ViewController) this.value).update(0);
    }

    /**
     * value must be a zzaa. The failure is reported, recorded as an "sgf" event whose "sgf_reason"
     * is the exception message (which may be null), and then logged.
     */
    @Override
    public final void t(Throwable e) {
        zzt.zzo().f("SignalGeneratorImpl.initializeWebViewForSignalCollection", e);
        zzaa signalGenerator = (zzaa) this.value;
        zzf.zzc(signalGenerator.m, signalGenerator.e, "sgf", new Pair<>("sgf_reason", e.getMessage()));
        wu.zzh("Failed to initialize webview for loading SDKCore. ", e);
    }

    /**
     * Returns false, so the selection is never reported as handled. The getClass call only
     * dereferences value, so a null value throws NullPointerException.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        ((NavigationView) this.value).getClass();
        return false;
    }

    @Override
    public void onMenuPrepared(MenuModel menu) {
    }

    /**
     * Returns an immutable empty map when the query gives no cursor or no rows. Otherwise column 0
     * of each row becomes a key and column 1 its value, so a repeated key keeps its last row's
     * value. The finally block closes the cursor on every path once it exists, including the
     * zero-row return.
     */
    public final Object queryAsMap() {
        m3_2 store = (m3_2) this.value;
        Cursor cursorQuery = store.a.query(store.b, m3_2.i, null, null, null);
        if (cursorQuery == null) {
            return Collections.emptyMap();
        }
        try {
            int count = cursorQuery.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Small result sets use the compact map, larger ones a HashMap.
            Map map = (count <= 256) ? new CompactMap(count) : new HashMap(count, 1.0f);
            // The HashMap is built with capacity count and load factor 1.0, so count distinct keys
            // fit without a resize. For example, 300 rows round up to a 512-slot table.
            while (cursorQuery.moveToNext()) {
                map.put(cursorQuery.getString(0), cursorQuery.getString(1));
            }
            return map;
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public final Object zzb() {
        return new com.google.android.gms.internal.consent_sdk.k_2(((com.google.android.gms.internal.consent_sdk.d_2) this.value).a);
    }

    /**
     * Replaces any earlier result; because it is an AtomicReference, other threads reading it see
     * the newest info.
     */
    @Override
    public void setResult(j_2 info) {
        ((AtomicReference) this.value).set(info);
    }

    @Override
    public void c() {
    }

    public TaggedHolder(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(14, materialButtonToggleGroup);
    }

    /**
     * Resets position to 0, leaving limit unchanged, so the reader sees the buffer from its start.
     * The same buffer object is returned, not a copy.
     */
    @Override
    public Object f() {
        Buffer buffer = (ByteBuffer) this.value;
        buffer.position(0);
        return (ByteBuffer) this.value;
    }

    @Override
    public Type e() {
        return (Type) this.value;
    }

    @Override
    public void onTaskResult(TaskResult task) {
        // Completes state.completion with null whether or not the task succeeded; the task itself
        // is never read.
        SyncState state = (SyncState) this.value;
        int code = SyncFlags.code;
        state.completion.complete(null);
    }

    @Override
    public final void onStatus(StatusResult result) {
        ((StatusHandler) this.value).handleStatus(result);
    }

    /**
     * Creates a subscription that ties the observer to the held TaskScheduler, registers it with
     * that observer, and then returns it.
     */
    @Override
    public Object createObservable(Object obj) {
        ResultObserver resultObserver = (ResultObserver) obj;
        rx.internal.operators.e_2 subscription = new rx.internal.operators.e_2(resultObserver, (TaskScheduler) this.value);
        resultObserver.addSubscription(subscription);
        return subscription;
    }

    /**
     * value is a ContextSource whose result must be a Context. A null package name is turned into
     * NullPointerException, because this provider may not return null.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((ContextSource) this.value).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Builds a fresh encoding context on each call from the held EncoderConfig's encoders, default
     * encoder and null-handling flag. It adds the object and closes the context before flushing
     * the writer it was given.
     */
    public final void writeJson(Object o, Writer writer) throws IOException {
        EncoderConfig config = (EncoderConfig) this.value;
        JsonEncoderContext context = new JsonEncoderContext(
                writer, config.objectEncoders, config.valueEncoders, config.defaultEncoder, config.ignoreNulls);
        context.add(o);
        context.close();
        context.writer.flush();
    }

    public TaggedHolder(Bundle bundle) {
        this.tag = 20;
        // Copies the bundle, so later puts or removes on the caller's bundle do not change what
        // getParam reads.
        this.value = new Bundle(bundle);
    }

    public TaggedHolder(com.onesignal.k_2 k_2Var) {
        this.tag = 21;
        this.value = k_2Var;
    }

    public TaggedHolder(ServiceHost host) {
        this.tag = 11;
        com.bumptech.glide.d_2.l(host);
        this.value = host;
    }
}
