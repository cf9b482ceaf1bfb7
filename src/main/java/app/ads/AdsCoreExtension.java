/*
 * Empty final subclass of gv that adds no fields or methods.
 */
package app.ads;

import com.google.android.gms.internal.ads.gv;

public final class AdsCoreExtension extends gv {}
