package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.Vollizen_EditTool.Activity_Single_AlbumData;

/**
 * Records a width typed for resizing and switches the screen to width mode.
 */
public class ResizeWidthWatcher implements TextWatcher
{
    public final Activity_Single_AlbumData activity;
    
    public ResizeWidthWatcher(Activity_Single_AlbumData activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onTextChanged(CharSequence txt, int start, int before, int count)
    {
        // Empty text is ignored, so clearing the field keeps the last values.
        if (txt.length() != 0)
        {
            Activity_Single_AlbumData activity = this.activity;
            activity.resizeMode = 1;
            // parseInt needs a whole number in int range; more digits leave no size chosen, so
            // Start does nothing. Height is reset to 0, so only width is set.
            try {
                activity.resizeWidth = Integer.parseInt(txt.toString());
            } catch (NumberFormatException e) {
                activity.resizeMode = 0;
                return;
            }
            Activity_Single_AlbumData activity2 = this.activity;
            activity2.resizeHeight = 0;
            activity2.resizeBinding.startButton.setText(String.format("Start Resizing (%sxRatio)", txt));
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }
    
    @Override
    public void afterTextChanged(Editable s)
    {

    }
}
