/*
 * A grid layout manager, built from XML attributes, that turns off predictive item animations, so
 * the RecyclerView skips the extra pre-layout pass those animations need.
 */
package com.DalveTra;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {
  public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * Never runs predictive item animations.
   */
  @Override
  public boolean supportsPredictiveItemAnimations() {
    return false;
  }
}
