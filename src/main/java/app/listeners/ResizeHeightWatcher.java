/*
 * Feeds the height box of the album resize screen into Activity_Single_AlbumData's resizeMode,
 * resizeWidth and resizeHeight, and relabels the screen's start button.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.Vollizen_EditTool.Activity_Single_AlbumData;

/**
 * Records a height typed for resizing and switches the screen to height mode.
 */
public class ResizeHeightWatcher implements TextWatcher
{
    public final Activity_Single_AlbumData activity;
    
    public ResizeHeightWatcher(Activity_Single_AlbumData activity)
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
            // Typing "480" leaves resizeMode 2, resizeWidth 0 and resizeHeight 480, and sets the
            // button text to "Start Resizing (Ratiox480)".
            activity.resizeMode = 2;
            activity.resizeWidth = 0;
            // parseInt needs a whole number in int range; more digits leave no size chosen, so
            // Start does nothing. Width was reset to 0, so only height is set.
            try {
                activity.resizeHeight = Integer.parseInt(txt.toString());
            } catch (NumberFormatException e) {
                // On a parse failure resizeHeight keeps its previous value and the button label is
                // left as it was.
                activity.resizeMode = 0;
                return;
            }
            this.activity.resizeBinding.startButton.setText(String.format("Start Resizing (Ratiox%s)", txt));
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
