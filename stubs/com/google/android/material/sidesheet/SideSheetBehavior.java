// Stand-in for Material's SideSheetBehavior (not in the served Material 1.2.1): the sheet width and margins.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public int l;
    public int m;
    public int n;
}
