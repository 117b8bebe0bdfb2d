/*
 * Draws its drawable as a circle, with an optional ring, an inner stroke and a shadow. The
 * constructor sets up three paints and reads the styled attributes. onDraw turns the drawable into
 * a bitmap and scales it to a square of the smaller side. It then paints the border disc, the
 * image disc inset by the border width and, if enabled, the inner stroke. Measuring takes the spec
 * size when one is given and otherwise falls back to viewSize, the square side from the last draw.
 */
package com.lanroren.android.util.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanroren.android.R;

public class CircleImageView extends AppCompatImageView {
  private Paint imagePaint;
  private Paint borderPaint;
  private Paint innerBorderPaint;
  /**
   * Side of the drawn square, set on each draw. It is 0 until the first draw, so an unspecified
   * spec measures to 0 before then.
   */
  private int viewSize;
  private int borderWidth;
  private boolean showInnerBorder;

  public CircleImageView(Context context,
      AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private int measureHeight(int measureSpecHeight) {
    int viewSize;
    int specMode = MeasureSpec.getMode(measureSpecHeight);
    int specSize = MeasureSpec.getSize(measureSpecHeight);

    // AT_MOST is treated like EXACTLY, so the view takes the whole available size instead of
    // wrapping its image.
    if(specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
      viewSize = specSize;
    } else viewSize = this.viewSize;

    return viewSize;
  }

  private int measureWidth(int measureSpecWidth) {
    int viewSize;
    int specMode = MeasureSpec.getMode(measureSpecWidth);
    int specSize = MeasureSpec.getSize(measureSpecWidth);

    if(specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
      viewSize = specSize;
    } else viewSize = this.viewSize;

    return viewSize;
  }

  public void enableShadow() {
    // Only borderPaint gets the shadow, so the shadow follows the outer disc, with blur radius 4
    // and shifted 2 px down.
    setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);
    borderPaint.setShadowLayer(4.0F, 0.0F, 2.0F, Color.BLACK);
  }

  public Bitmap drawableToBitmap(Drawable drawable) {
    if(drawable == null) {
      return null;
    } else if(drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    } else {
      // Drawables with no intrinsic size use the view's size, clamped to 1 because createBitmap
      // rejects zero dimensions.
      int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, getWidth());
      int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, getHeight());
      Bitmap bitmap = Bitmap.createBitmap(width,
          height,
          Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
      return bitmap;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Bitmap bitmap = drawableToBitmap(getDrawable());
    if (bitmap != null) {
      // Handle rectangle images
      viewSize = getWidth();
      if (getHeight() < viewSize) {
        viewSize = getHeight();
      }
      // Scale the image and apply the shader
      Bitmap scaledbitmap = Bitmap.createScaledBitmap(bitmap, viewSize, viewSize, false);
      BitmapShader shader = new BitmapShader(scaledbitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      imagePaint.setShader(shader);

      // Draw circles
      int circleCenter =  viewSize / 2;
      innerBorderPaint.setStrokeWidth(borderWidth);
      // The border is a filled disc under the image, so only its outer ring of width borderWidth
      // stays visible.
      canvas.drawCircle(circleCenter, circleCenter, circleCenter, borderPaint);
      canvas.drawCircle(circleCenter, circleCenter, circleCenter - borderWidth, imagePaint);
      if (showInnerBorder) {
        canvas.drawCircle(circleCenter, circleCenter, (circleCenter - borderWidth) - borderWidth / 2f, innerBorderPaint);
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
  }

  public void setBorderColor(int borderColor) {
    if (borderPaint != null) {
      borderPaint.setColor(borderColor);
    }
    invalidate();
  }

  public void setBorderWidth(int BORDER_WIDTH) {
    this.borderWidth = BORDER_WIDTH;
    requestLayout();
    invalidate();
  }

  public void setShowInnerBorder(boolean showInnerBorder) {
    this.showInnerBorder = showInnerBorder;
    invalidate();
  }

  public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    imagePaint = new Paint();
    imagePaint.setAntiAlias(true);
    borderPaint = new Paint();
    borderPaint.setAntiAlias(true);
    innerBorderPaint = new Paint();
    innerBorderPaint.setAntiAlias(true);
    innerBorderPaint.setStyle(Paint.Style.STROKE);
    innerBorderPaint.setColor(Color.parseColor("#1A000000"));

    // Attributes are read by index into R.styleable.CircleImageView, so these indexes must match
    // that array's order.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);

    if (typedArray != null) {
      boolean shouldAddBorder = typedArray.getBoolean(0, true);
      if (shouldAddBorder) {
        // The default is 4 dp in pixels, rounded to nearest; density 2 gives 8.
        setBorderWidth(typedArray.getDimensionPixelOffset(2, (int) (4f * getContext().getResources().getDisplayMetrics().density + 0.5f)));
        setBorderColor(typedArray.getColor(1, Color.WHITE));
      }

      setShowInnerBorder(typedArray.getBoolean(4, true));

      boolean shouldAddShadow = typedArray.getBoolean(3, false);
      if (shouldAddShadow) {
        enableShadow();
      }
    }
  }
}
