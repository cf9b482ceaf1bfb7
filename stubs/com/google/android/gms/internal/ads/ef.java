// Stand-in for the Google Mobile Ads flag table (ads SDK internal): the flags the copied files read.
package com.google.android.gms.internal.ads;

public final class ef {
    // Least spacing between reported video frames, in milliseconds.
    public static final ye x = new ye("ads.video_frame_min_spacing_ms", 0L);
}
