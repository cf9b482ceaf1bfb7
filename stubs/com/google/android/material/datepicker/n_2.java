// Stand-in for Material's date picker fragment (its month list, PendingTask case 7).
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerViewInternals;

public class n_2 {
    public RecyclerViewInternals w0;
}
