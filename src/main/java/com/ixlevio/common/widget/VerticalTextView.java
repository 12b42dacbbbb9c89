/*
 * Draws text turned 90 degrees by swapping width and height when measuring, then rotating the
 * canvas before drawing the text layout. Bottom vertical gravity selects bottom-to-top reading and
 * is replaced by top gravity; any other gravity reads top to bottom.
 */
package com.ixlevio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
  final boolean topDown;

  public VerticalTextView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    final int gravity = getGravity();
    // Once the text is rotated, the original bottom gravity would end up at the wrong side, so it
    // becomes top gravity and only the reading direction is kept.
    if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
      setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
      topDown = false;
    } else {
      topDown = true;
    }
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    final TextPaint textPaint = getPaint();
    textPaint.setColor(getCurrentTextColor());
    textPaint.drawableState = getDrawableState();

    canvas.save();

    if (topDown) {
      // Moving the origin to the right edge and rotating clockwise makes the text run downward;
      // the other branch moves it to the bottom edge and rotates counterclockwise.
      canvas.translate(getWidth(), 0);
      canvas.rotate(90);
    } else {
      canvas.translate(0, getHeight());
      canvas.rotate(-90);
    }

    canvas.translate(getCompoundPaddingStart(), getExtendedPaddingTop());
    getLayout().draw(canvas);
    canvas.restore();
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // Measures with the specs swapped as if the text were horizontal, then reports the swapped
    // size, e.g. 200x40 becomes 40x200.
    super.onMeasure(heightMeasureSpec, widthMeasureSpec);
    setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
  }
}
