/*
 * Groups the views of an image crop layout: a container, the crop view and a separator view, each
 * held in a final non-null field. The constructor takes eight views from a caller that has already
 * located them and keeps three.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropBinding {
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final CropImageView cropImage;

    @NonNull
    public final View separatorView;

    public CropBinding(
            @NonNull LinearLayout containerLayout,
            @NonNull CropImageView cropImage,
            @NonNull ImageView spareImageView1,
            @NonNull ImageView spareImageView2,
            @NonNull LinearLayout spareLayout1,
            @NonNull LinearLayout spareLayout2,
            @NonNull View separatorView,
            @NonNull LinearLayout spareLayout3
    )     
	{
        this.containerLayout = containerLayout;
        this.cropImage = cropImage;
        this.separatorView = separatorView;
    }
}
