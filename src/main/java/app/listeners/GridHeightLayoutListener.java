/*
 * One-shot layout callback that estimates the full pixel height of the album's media grid and
 * gives it to the fast scroller. After the first layout it reads a saved grouping value that
 * decides whether headers take space. It also reads the screen width and the column count saved
 * for the current orientation. It then walks the item list, summing header heights and rows of
 * square cells, one column wide, for each group.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;

import app.gallery.AppPrefs;
import app.model.MediaItem;
import com.Vollizen_EditTool.Activity_Single_AlbumData;
import com.Vollizen_EditTool.R;

import java.util.ArrayList;
import java.util.Iterator;

public class GridHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final Activity_Single_AlbumData activity;
    public final ArrayList items;
    
    public GridHeightLayoutListener(Activity_Single_AlbumData activity, ArrayList items)
    {
        this.activity = activity;
        this.items = items;
    }
    
    @Override
    public void onGlobalLayout()
    {
        // Removing itself first makes the estimate run once, not on every later layout pass.
        this.activity.binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        
        Activity_Single_AlbumData activity = this.activity;
        ArrayList items = this.items;
        GridLayoutManager gridLayoutManager = (GridLayoutManager) activity.binding.recyclerView.getLayoutManager();
        int id = AppPrefs.defaultMediaFilter;
        
        SharedPreferences AlbMedSortPref = activity.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE);
        int i = AlbMedSortPref.getInt("alb_group_media_type", id);
        
        // Headers add the top-bar height only when bit 1 of the saved value is clear; with that
        // bit set they add nothing.
        int firstHeaderHeight = (i & 1) == 0 ? (int)activity.getResources().getDimension(R.dimen.ly_topbar_height) : 0;
        
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        // Width is the whole display width, so each cell is the screen width divided by the column
        // count.
        int scrollViewWidth = metrics.widthPixels - 0;
        int i2 = 1;
        int noOfColumns = 0;
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT and reads the portrait column key;
        // any other orientation reads the landscape key. Both fall back to the same integer
        // resource.
        if (activity.getResources().getConfiguration().orientation == i2)
        {
            SharedPreferences sharedpreferences = activity.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE);
            
            String s = "alb_column_count";
            int p2 = R.integer.spancount_default;
            
            int defaultColumns = activity.getResources().getInteger(p2);
            
            noOfColumns = sharedpreferences.getInt(s, defaultColumns);
        }
        else
        {
            int p3 = R.integer.spancount_default;
            
            SharedPreferences sharedpreferences2 = activity.getSharedPreferences("my_prefrence", Context.MODE_PRIVATE);
            
            int defaultColumns2 = activity.getResources().getInteger(p3);
            
            noOfColumns = sharedpreferences2.getInt("alb_column_count_landscape", defaultColumns2);
        }
        
        // Sum of header heights plus the rows of items under each header
        int itemWidth = scrollViewWidth / noOfColumns;
        // Counts items seen since the last header.
        int i6 = 0;
        int counterH = 0;
        Iterator iterator = items.iterator();
        for (; iterator.hasNext(); )
        {
            MediaItem next = (MediaItem) iterator.next();
            if (next.isTitle)
            {
                counterH += firstHeaderHeight;
                if (i6 != 0)
                {
                    int i3 = i6 - 1;
                    // Rows are the ceiling of count over span, computed as (n-1)/span+1. Example:
                    // 7 items with span 3 give 6/3+1 = 3 rows, each itemWidth tall.
                    counterH += (i3 / gridLayoutManager.getSpanCount() + 1) * itemWidth;
                    i6 = 0;
                }
            }
            else
            {
                ++i6;
            }
        }
        // The last group has no following header, so its rows are added after the loop; an empty
        // one adds none.
        int i8 = i6 - 1;
        // Example: width 1080 and 3 columns give 360-pixel cells. With header height 150 and items
        // H,a,a,a,a,H,a, the first group adds 150 + 2*360 and the second adds 150 + 1*360, for
        // 1380.
        int i9 = i6 == 0 ? counterH : counterH + (i8 / gridLayoutManager.getSpanCount() + 1) * itemWidth;
        
        activity.binding.fastScroller.setContentHeight(i9);
        activity.binding.fastScroller.refresh();
    }
}
