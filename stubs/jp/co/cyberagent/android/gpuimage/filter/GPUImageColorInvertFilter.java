// Stand-in for GPUImage's colour invert filter: a renderer shader, so it only names the filter.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorInvertFilter extends GPUImageFilter {
}
