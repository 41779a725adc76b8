/*
 * A plain ViewPager subclass. With only the attribute-set constructor declared, code cannot create
 * it from a Context alone.
 */
package com.DalveTra;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Adds no behaviour. The two-argument constructor lets it be inflated from XML layouts.
 */
public class MyViewPager extends ViewPager {
  public MyViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
