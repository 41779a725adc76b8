/*
 * Google ad listener whose load-failure callback only passes the error on to the base class. The
 * activity given to the constructor is not kept.
 */
package app.listeners;

import com.Vollizen_EditTool.ActivityHomeAlbum;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdFailureListener extends AdListener
{
    public AdFailureListener(ActivityHomeAlbum mActivity)
    {
    
    }
    
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        super.onAdFailedToLoad(loadAdError);
    }
}
