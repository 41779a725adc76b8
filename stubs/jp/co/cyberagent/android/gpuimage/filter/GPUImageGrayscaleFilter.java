// Stand-in for GPUImage's grayscale filter: a renderer shader, so it only names the filter.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
