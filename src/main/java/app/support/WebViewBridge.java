/*
 * Bundles unrelated callback implementations into one class, whose instances are mostly shared
 * static singletons that hold no state. The WebView helpers build a JavaScript call on
 * window.omidBridge and run it on the WebView's own handler thread, falling back to a javascript:
 * URL. Two parsers check a key's type URL, parse its value and accept only version 0, turning
 * parse errors into GeneralSecurityException. Other methods read a long flag, read a short from a
 * response, and unwrap a Bundle from a finished task or else throw IOException.
 */
package app.support;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import app.crypto.CryptoKey;
import app.measurement.FlagRegistry;
import app.measurement.MethodDelegate;
import app.tasks.TaskContinuation;
import app.tasks.TaskResult;

import com.google.android.gms.internal.ads.b50;
import com.google.android.gms.internal.ads.d71;
import com.google.android.gms.internal.ads.e71;
import com.google.android.gms.internal.ads.f50;
import com.google.android.gms.internal.ads.f61;
import com.google.android.gms.internal.ads.fb1;
import com.google.android.gms.internal.ads.g61;
import com.google.android.gms.internal.ads.g80;
import com.google.android.gms.internal.ads.gs0;
import com.google.android.gms.internal.ads.h61;
import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.ads.k91;
import com.google.android.gms.internal.ads.ka1;
import com.google.android.gms.internal.ads.m71;
import com.google.android.gms.internal.ads.md1;
import com.google.android.gms.internal.ads.mp0;
import com.google.android.gms.internal.ads.n51;
import com.google.android.gms.internal.ads.n71;
import com.google.android.gms.internal.ads.o51;
import com.google.android.gms.internal.ads.p71;
import com.google.android.gms.internal.ads.r61;
import com.google.android.gms.internal.ads.rc1;
import com.google.android.gms.internal.ads.s5_2;
import com.google.android.gms.internal.ads.tu0;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.measurement.l7_2;
import com.google.android.gms.internal.measurement.n7_2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

import okhttp3.k0_2;

public final class WebViewBridge
  implements MethodDelegate, x60, g80, r61, d71, TaskContinuation, kotlin.coroutines.j_2, retrofit2.j_2 {
  private WebViewBridge() {
  }

  // Falls back to a javascript: URL when evaluateJavascript is not available.
  public static final void evaluateSafely(WebView webView, String str) {
      // A null view or an empty script does nothing. If evaluateJavascript throws
      // IllegalStateException, the same script is loaded as a URL instead.
      if (
              webView == null ||
              TextUtils
              .isEmpty(str)
      ) {
          return;
      }
      try {
          webView.evaluateJavascript(str, null);
      } catch (IllegalStateException e) {
          webView.loadUrl("javascript: " + str);
      }
  }

  /**
   * Wraps the call in a check so it does nothing when window.omidBridge is undefined. A null
   * argument becomes "", a String starting with "{" is inserted as-is, other Strings are
   * double-quoted and any other object uses its toString. For example, ("setState", "foreground",
   * null, 3) gives if(window.omidBridge!==undefined){omidBridge.setState("foreground","",3)}.
   */
  public void callJavascript(WebView webView, String str, Object... objArr) {
    if (webView == null) {
        tu0.a.booleanValue();
        return;
    }

    StringBuilder sb = new StringBuilder(128);
    sb.append("if(window.omidBridge!==undefined){omidBridge.");
    sb.append(str);
    sb.append("(");

    int i = 0;
    int length = objArr.length;
    // Commas go only between arguments, never after the last one, and zero arguments give "()".
    if (length > 0) {
      while (true) {
        int i2 = i + 1;
        Object obj = objArr[i];
        if (obj == null) {
          sb.append("\"\"");
        } else if (obj instanceof String) {
          String strObj = obj.toString();
          if (strObj.startsWith("{")) {
            sb.append(strObj);
          } else {
            sb.append('\"');
            sb.append(strObj);
            sb.append('\"');
          }
        } else {
          sb.append(obj);
        }

        if (i2 >= length) {
          break;
        }
        sb.append(",");
        i = i2;
      }
    }

    sb.append(")}");
    String scriptToExecute = sb.toString();

    // Scripts must run on the WebView's own thread.
    Handler handler = webView.getHandler();
    // getHandler is null when the view is not attached, so the script then runs directly on the
    // current thread. It also runs directly when the caller is already on the view's looper.
    if (handler != null && Looper.myLooper() != handler.getLooper()) {
      handler.post(new s5_2(
              this,
              webView,
              scriptToExecute,
              8,
              0
      ));
    } else {
      evaluateSafely(webView, scriptToExecute);
    }
  }

  /**
   * Shared instance. The class keeps no instance fields, so sharing it carries no per-caller
   * state.
   */
  public static final WebViewBridge instanceB = new WebViewBridge();

  @Override
  public void l(
          boolean z,
          Context context,
          f50 listener
  ) { }

  /**
   * Rejects any other type URL with IllegalArgumentException. A value that fails to parse, or that
   * parses with a nonzero version, raises GeneralSecurityException. Otherwise it returns a g61
   * built from the variant that h61.a derives from the template.
   */
  @Override
  public com.facebook.imagepipeline.nativecode.b_2 d(
          n71 serialization
  ) throws GeneralSecurityException {
    e71 parametersSerializer = h61.a;
    ka1 keyTemplate = serialization.b;
    if (!keyTemplate.D().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
      throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters: "
              .concat(String.valueOf(keyTemplate.D())));
    }
    fb1 format;
    try {
      format = fb1.A(keyTemplate.C(), rc1.c);
    } catch (md1 e) {
      throw new GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e);
    }
    if (format.x() != 0) {
      throw new GeneralSecurityException("Only version 0 parameters are accepted");
    }
    f61 variant = h61.a(keyTemplate.B());
    return new g61(variant);
  }

  /**
   * Handles the AesEaxKey type URL only. It parses the serialized key, requires version 0, then
   * assembles parameters and a key object from the parsed fields and the serialization. Parse
   * failures become GeneralSecurityException.
   */
  @Override
  public CryptoKey e(
          p71 p71Var
  ) throws GeneralSecurityException {
    m71 serialization = (m71) p71Var;
    e71 keySerializer = o51.a;
    if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
      throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
    }
    try {
      k91 key = k91.A(serialization.c, rc1.c);
      if (key.x() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      jq parametersBuilder = new jq();
      parametersBuilder.O(key.C().g());
      parametersBuilder.K(key.B().x());
      parametersBuilder.d = 16;
      parametersBuilder.e = o51.a(serialization.e);
      n51 parameters = parametersBuilder.b0();
      gs0 keyBuilder = new gs0(17, 0);
      keyBuilder.b = parameters;
      keyBuilder.c = mp0.d(key.C().b());
      keyBuilder.d = serialization.f;
      return keyBuilder.h();
    } catch (md1 e) {
      throw new GeneralSecurityException("Parsing AesEaxcKey failed");
    }
  }

  public static final WebViewBridge instanceC = new WebViewBridge();

  /**
   * Starts null and is not final, so it can be reassigned from anywhere.
   */
  public static WebViewBridge instance = null;

  /**
   * Each construction wraps a new InstanceProvider, owned by this bridge, in a CompositeAdapter.
   */
  public WebViewBridge(int i) {
    new CompositeAdapter(new InstanceProvider(this));
  }

  public static final WebViewBridge instanceD = new WebViewBridge();
  public static final WebViewBridge instanceE = new WebViewBridge();
  public static final WebViewBridge instanceF = new WebViewBridge();
  public static final WebViewBridge instanceG = new WebViewBridge();
  public static final WebViewBridge instanceH = new WebViewBridge();
  public static final WebViewBridge instanceI = new WebViewBridge();
  public static final WebViewBridge instanceJ = new WebViewBridge();

  @Override
  public Object getLongFlag() {
    List<String> list = FlagRegistry.flags;
    ((n7_2) l7_2.b.zza()).getClass();
    // Returns the flag as a boxed long read through the n7_2 holder.
    return ((Long) n7_2.g.b()).longValue();
  }

  @Override
  public void zza(Object obj) {
    ((b50) obj).zzb();
  }

  @Override
  public Object g(Object obj) {
    // Boxes the short returned by the response's i() as a Short.
    return Short.valueOf(((k0_2) obj).i());
  }

  /**
   * On success, returns the task result cast to Bundle. On failure, logs at level 3 (Log.DEBUG)
   * only when the "Rpc" tag allows it, then always throws IOException "SERVICE_NOT_AVAILABLE" with
   * the task's exception as its cause.
   */
  @Override
  public Object getBundleResult(TaskResult task) throws IOException {
    if (task.isSuccessful()) {
      return (Bundle) task.getResult();
    } else {
      if (Log.isLoggable("Rpc", 3)) {
        String valueOf = String.valueOf(task.getException());
        Log.d("Rpc", new StringBuilder(valueOf.length() + 22).append("Error making request: ").append(valueOf).toString());
      }
      throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }
  }
}
