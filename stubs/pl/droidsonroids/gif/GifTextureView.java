// Stand-in for android-gif-drawable's GifTextureView (its native GIF renderer does not run on the JVM): keeps the source it is given.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GifTextureView extends TextureView {
    private InputSource inputSource;

    public GifTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputSource(InputSource inputSource) {
        this.inputSource = inputSource;
    }
}
