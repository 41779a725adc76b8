/*
 * A RecyclerView that only adds the two-argument constructor used for XML inflation and changes no
 * behavior.
 */
package com.DalveTra;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerView_Custom extends RecyclerView {
  public RecyclerView_Custom(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
