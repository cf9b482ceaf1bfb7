// Stand-in for GPUImage's filter under its obfuscated name: hands on to the served GPUImageFilter.
package ka;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class c_2 extends GPUImageFilter {
    /** Destroys the filter's GL program. */
    public void a() {
        destroy();
    }

    /** Initialises the filter if needed. */
    public void l() {
        ifNeedInit();
    }
}
