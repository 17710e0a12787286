/*
 * ImageView that draws its bitmap as a centered circle, optionally ringed by one or two colored
 * strokes. The border width and the two ring colors come from the RoundImageView styleable, and a
 * color left unset stays equal to noColor. onDraw takes the image radius from the smaller view
 * side minus room for the rings, then draws the rings. It crops the bitmap to a centered square,
 * scales it to the circle's diameter, masks it to a disc and draws the result centered.
 */
package com.branelia.sgqlz.uc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.Styleables;

public class RoundImageView extends ImageView {
    private Context context;
    private int borderWidth;
    /**
     * Sentinel -1 for an unset ring color; -1 is also opaque white as an ARGB int, so a white ring
     * color reads as unset.
     */
    private int noColor;
    private int innerColor;
    private int outerColor;
    /**
     * Cached from getWidth and getHeight on the first draw that has a bitmap, and not refreshed
     * afterwards.
     */
    private int viewWidth;
    private int viewHeight;

    public RoundImageView(Context context) {
        super(context);
        this.borderWidth = 0;
        this.noColor = -1;
        this.innerColor = 0;
        this.outerColor = 0;
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.context = context;
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.borderWidth = 0;
        this.noColor = -1;
        this.innerColor = 0;
        this.outerColor = 0;
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.context = context;
        this.readAttributes(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.borderWidth = 0;
        this.noColor = -1;
        this.innerColor = 0;
        this.outerColor = 0;
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.context = context;
        this.readAttributes(attrs);
    }

    /**
     * Skips null and already recycled bitmaps, so the same bitmap may be passed more than once, as
     * onDraw does when no crop or scale was needed.
     */
    private static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Draws a stroke-only circle around the cached view center; the stroke straddles radius,
     * spreading borderWidth / 2 inward and outward.
     */
    private void drawRing(Canvas canvas, int radius, int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.borderWidth);
        canvas.drawCircle(this.viewWidth / 2, this.viewHeight / 2, radius, paint);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArr = this.context.obtainStyledAttributes(attrs, Styleables.RoundImageView);
        // Indexes 0, 2 and 1 of the styleable supply the border width, the inner color and the
        // outer color; missing colors default to noColor.
        this.borderWidth = typedArr.getDimensionPixelSize(0, 0);
        this.innerColor = typedArr.getColor(2, this.noColor);
        this.outerColor = typedArr.getColor(1, this.noColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the drawable appears only through the circular copy
        // made here.
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            if (this.getWidth() != 0 && this.getHeight() != 0) {
                this.measure(0, 0);
                // Only BitmapDrawable is supported; nine-patch drawables and any other drawable
                // type draw nothing.
                if (drawable instanceof BitmapDrawable) {
                    // A mutable ARGB_8888 copy is made on every draw and recycled at the end of
                    // this block.
                    Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                    Bitmap bitmapShader;
                    int radius;
                    if (this.viewWidth == 0) {
                        this.viewWidth = this.getWidth();
                    }

                    if (this.viewHeight == 0) {
                        this.viewHeight = this.getHeight();
                    }

                    if (this.outerColor == this.noColor || this.innerColor == this.noColor) {
                        if (this.outerColor != this.noColor && this.innerColor == this.noColor) {
                            // With one ring, a border of 4 and an 80-pixel shorter side, radius is
                            // 36 and the ring, centered at 38, spans 36 to 40.
                            radius = (this.viewWidth >= this.viewHeight ? this.viewHeight : this.viewWidth) / 2 - this.borderWidth;
                            this.drawRing(canvas, this.borderWidth / 2 + radius, this.outerColor);
                        }
                        else if (this.outerColor == this.noColor && this.innerColor != this.noColor) {
                            radius = (this.viewWidth >= this.viewHeight ? this.viewHeight : this.viewWidth) / 2 - this.borderWidth;
                            this.drawRing(canvas, this.borderWidth / 2 + radius, this.innerColor);
                        }
                        else {
                            radius = (this.viewWidth >= this.viewHeight ? this.viewHeight : this.viewWidth) / 2;
                        }
                    }
                    else {
                        // With a 100x80 view and a border of 4, radius is 40 - 8 = 32; the
                        // outer-color ring is centered at 34 and covers 32 to 36, and the
                        // inner-color ring is centered at 38 and covers 36 to 40.
                        radius = (this.viewWidth >= this.viewHeight ? this.viewHeight : this.viewWidth) / 2 - this.borderWidth * 2;
                        this.drawRing(canvas, this.borderWidth / 2 + radius, this.outerColor);
                        this.drawRing(canvas, this.borderWidth + radius + this.borderWidth / 2, this.innerColor);
                    }

                    int d = radius * 2;
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    Bitmap roundedBitmap;
                    if (bitmapHeight > bitmapWidth) {
                        // Crops the longer side around its middle: a 200x300 bitmap keeps the
                        // 200x200 square starting at y = 50.
                        bitmapShader = Bitmap.createBitmap(bitmap, 0, (bitmapHeight - bitmapWidth) / 2, bitmapWidth, bitmapWidth);
                    }
                    else if (bitmapHeight < bitmapWidth) {
                        bitmapShader = Bitmap.createBitmap(bitmap, (bitmapWidth - bitmapHeight) / 2, 0, bitmapHeight, bitmapHeight);
                    }
                    else {
                        bitmapShader = bitmap;
                    }

                    // d = 2 * radius is the output diameter; a crop that is already d square is
                    // reused instead of scaled.
                    if(bitmapShader.getWidth() == d && bitmapShader.getHeight() == d) {
                        roundedBitmap = bitmapShader;
                    }
                    else {
                        roundedBitmap = Bitmap.createScaledBitmap(bitmapShader, d, d, true);
                    }

                    Bitmap output = Bitmap.createBitmap(roundedBitmap.getWidth(), roundedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas outputCanvas = new Canvas(output);
                    Paint paint1 = new Paint();
                    Rect rect = new Rect(0, 0, roundedBitmap.getWidth(), roundedBitmap.getHeight());
                    paint1.setAntiAlias(true);
                    paint1.setFilterBitmap(true);
                    paint1.setDither(true);
                    // Clears to transparent and paints an opaque disc; SRC_IN then keeps bitmap
                    // pixels only where the disc is, leaving a circular image.
                    outputCanvas.drawARGB(0, 0, 0, 0);
                    outputCanvas.drawCircle(roundedBitmap.getWidth() / 2, roundedBitmap.getHeight() / 2, roundedBitmap.getWidth() / 2, paint1);
                    paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    outputCanvas.drawBitmap(roundedBitmap, rect, rect, paint1);
                    recycleBitmap(bitmap);
                    recycleBitmap(bitmapShader);
                    recycleBitmap(roundedBitmap);
                    // These offsets center the circle: in the 100x80 example with radius 32, it
                    // lands at (18, 8).
                    canvas.drawBitmap(output, (this.viewWidth / 2 - radius), (this.viewHeight / 2 - radius), null);
                }
            }
        }
    }
}
