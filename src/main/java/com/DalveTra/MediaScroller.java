/*
 * refresh and onTouchEvent both read recyclerView and a range derived from contentHeight, so
 * attach must run first. Until setContentHeight is given more than the list's height, the range is
 * 0, the thumb stays hidden and touches are ignored.
 */
package com.DalveTra;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fast scroller beside a grid: a thumb that follows the grid's scroll and scrolls it when dragged.
 * The grid's full height comes from setContentHeight.
 */
public class MediaScroller extends View {
  public int contentHeight;
  public RecyclerView recyclerView;
  public float thumbTop;
  final int thumbHeight;
  final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public MediaScroller(Context context, AttributeSet attrs) {
    super(context, attrs);
    thumbHeight = (int) (48 * getResources().getDisplayMetrics().density);
    paint.setColor(0xFF1565C0);
  }

  public void attach(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView view, int dx, int dy) {
        refresh();
      }
    });
  }

  public void setContentHeight(int contentHeight) {
    this.contentHeight = contentHeight;
  }

  /**
   * Content height less the list's visible height, never below 0. For example, 3000 px of content
   * in a 1000 px list gives 2000.
   */
  int scrollRange() {
    return Math.max(0, contentHeight - recyclerView.getHeight());
  }

  /** Moves the thumb to the grid's offset; the thumb is hidden while the whole grid fits. */
  public void refresh() {
    int range = scrollRange();
    setVisibility(range > 0 ? VISIBLE : INVISIBLE);
    if (range > 0) {
      // Capped at 1 so the thumb stops at the track's end. For example, offset 500 of 2000 is
      // 0.25, which puts the top at 250 on a 1000 px track.
      float fraction = Math.min(1f, recyclerView.computeVerticalScrollOffset() / (float) range);
      thumbTop = (getHeight() - thumbHeight) * fraction;
    }
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawRect(0, thumbTop, getWidth(), thumbTop + thumbHeight, paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
      return action == MotionEvent.ACTION_UP;
    }
    int range = scrollRange();
    if (range == 0 || getHeight() <= thumbHeight) {
      return false;
    }
    // Centres the thumb on the finger. For example, y 598 in a 1096 px view with a 96 px thumb
    // gives (598 - 48) / 1000 = 0.55.
    float fraction = Math.max(0f, Math.min(1f, (event.getY() - thumbHeight / 2f) / (getHeight() - thumbHeight)));
    // scrollBy takes a distance: the target 0.55 × 2000 = 1100, less the current offset.
    recyclerView.scrollBy(0, (int) (fraction * range) - recyclerView.computeVerticalScrollOffset());
    thumbTop = (getHeight() - thumbHeight) * fraction;
    invalidate();
    return true;
  }
}
