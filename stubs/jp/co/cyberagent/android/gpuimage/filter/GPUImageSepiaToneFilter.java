// Stand-in for GPUImage's sepia filter: a renderer shader, so it only names the filter.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSepiaToneFilter extends GPUImageFilter {
}
