// Stand-in for GPUImage's base filter (no effect): a renderer shader, so it only names the filter.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
}
