/*
 * Base for tutorial overlays drawn into the host's guideWindow layer, where every child is added
 * with AbsoluteLayout.LayoutParams at pixel coordinates. Subclasses supply onStart, createView and
 * getPrevious. The helpers here frame a target with a mask (a copy of a view, a blank area or a
 * building icon), place a rotated arrow with an optional label, or show tip text. postArrow,
 * postMask and postHide go through the Handler, so their work runs after the current call returns.
 * highlightView holds the latest mask so clearGuideWindow can recycle its bitmap, and
 * dismissCurrent hands the close to the previous overlay when there is one.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.task.CompleteTutorialInvoker;
import com.branelia.sgqlz.uc.ui.hero.MainPanel;
import com.branelia.sgqlz.uc.util.IntQuad;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public abstract class GuideOverlay {
    protected UiHost host;
    /**
     * Looked up once in the constructor; every helper adds to this layer, and hideMask clears and
     * hides it.
     */
    protected ViewGroup guideWindow;
    /**
     * The latest mask image. clearGuideWindow recycles its bitmap and then nulls the field, so the
     * bitmap is recycled only once.
     */
    protected ImageView highlightView;
    protected ImageView arrowView;
    /**
     * Inflated once in the constructor and reused by every drawLabel call.
     */
    protected TextView labelView;
    View targetView;
    private ImageView maskView;
    protected Handler handler;
    /**
     * Starts at 200; showTipPopup and createTipText raise it to 1000.
     */
    protected int delay;
    protected MoveRunnable slideRunnable;
    /**
     * Becomes true once showArrow has added an arrow.
     */
    protected boolean shown;
    /**
     * The listener returned by getClickListener; clickListener is a separate GuideClickListener.
     */
    protected DebouncedClickListener clickHandler;
    protected View.OnClickListener clickListener;
    protected long startDelay;

    public GuideOverlay() {
        super();
        this.host = GameContext.getUiHost();
        this.guideWindow = ((ViewGroup) this.host
                .findViewById(R.id.guideWindow));
        this.slideRunnable = new MoveRunnable(this);
        this.shown = false;
        this.labelView = ((TextView) this.host.getViewAt(R.layout.arrow_text));
        this.highlightView = null;
        // A Handler built with no arguments binds to the constructing thread's looper, so posted
        // runnables run on that thread.
        this.handler = new Handler();
        this.delay = 200;
        this.clickHandler = new DebouncedClickListener(this);
        this.clickListener = new GuideClickListener(this);
    }

    /**
     * Removes every child, then recycles the bitmap behind highlightView. It uses the image
     * drawable when one is set and otherwise the background; either cast assumes a BitmapDrawable.
     * Every mask built in this class sets an image drawable, so that is the usual path.
     */
    static void clearGuideWindow(GuideOverlay overlay) {
        if (overlay.guideWindow.getChildCount() > 0) {
            overlay.guideWindow.removeAllViews();
        }
        if (overlay.highlightView != null) {
            Bitmap bitmap;
            if (overlay.highlightView.getDrawable() == null) {
                bitmap = ((BitmapDrawable) overlay.highlightView.getBackground()).getBitmap();
            } else {
                bitmap = ((BitmapDrawable) overlay.highlightView.getDrawable()).getBitmap();
            }
            if (bitmap != null) {
                bitmap.recycle();
            }
            overlay.highlightView = null;
        }
    }

    /**
     * Places the arrow beside the target; direction 0..7 picks the side and
     * rotates the arrow bitmap by 45 degrees per step.
     */
    static void showArrow(GuideOverlay overlay, int left, int top, int targetWidth, int targetHeight,
                          int direction, int offsetX, int offsetY, String text) {
        // The unrotated resource is used as is for direction 0 and is the source for every rotated
        // copy.
        Bitmap bitmap = overlay.host.loadBitmap(R.drawable.oblique_arrow_right);
        int arrowWidth = bitmap.getWidth();
        int arrowHeight = bitmap.getHeight();
        TextMeasure measure = null;
        if (!TextUtil.isEmpty(text)) {
            measure = new TextMeasure(overlay, text);
        }
        // Diagonal length of the arrow bitmap, used by the odd directions; for example, a 30 by 40
        // arrow gives 50.
        int diagonal = (int) Math.sqrt(arrowWidth * arrowWidth + arrowHeight * arrowHeight);
        switch (direction) {
            // The arrow ends just left of and below the target. With arrowWidth 30, a target at
            // (200,100) of height 60 and no offsets, the arrow lands at (170,160), and the label
            // sits under it, centred on the arrow's left edge.
            case 0:
                left = left - arrowWidth + (int) (offsetX * GameContext.scale);
                top = top + targetHeight + (int) (offsetY * GameContext.scale);
                // Each case gives slideRunnable the placed corner plus a step pair of 10, -10 or 0
                // per axis, chosen by direction.
                overlay.slideRunnable.setOffset(left, top, 10, -10);
                if (measure != null) {
                    overlay.drawLabel(text, measure, left - measure.getWidth() / 2,
                            top + arrowHeight + (int) (10.0F * GameContext.scale));
                }
                break;
            case 1:
                // The odd directions space the arrow from the target by the diagonal. The label
                // goes beside the arrow for 1 and 5, above it for 3, and below it for 7.
                left = left - diagonal + (int) (offsetX * GameContext.scale);
                top = top - (diagonal / 2 - targetWidth / 2) + (int) (offsetY * GameContext.scale);
                overlay.slideRunnable.setOffset(left, top, 10, 0);
                if (measure != null) {
                    overlay.drawLabel(text, measure, left - measure.getWidth() - (int) (10.0F * GameContext.scale),
                            arrowHeight / 2 - measure.getHeight() / 2 + top);
                }
                break;
            case 2:
                // Directions 2 and 4 put the arrow above the target's left and right corners with
                // the label above; direction 6 goes below-right with the label below.
                left = left - arrowWidth + (int) (offsetX * GameContext.scale);
                top = top - arrowHeight + (int) (offsetY * GameContext.scale);
                overlay.slideRunnable.setOffset(left, top, 10, 10);
                if (measure != null) {
                    overlay.drawLabel(text, measure, left - measure.getWidth() / 2,
                            top - measure.getHeight() - (int) (10.0F * GameContext.scale));
                }
                break;
            case 3:
                left = left - (diagonal / 2 - targetWidth / 2) + (int) (offsetX * GameContext.scale);
                top = top - diagonal + (int) (offsetY * GameContext.scale);
                overlay.slideRunnable.setOffset(left, top, 0, 10);
                if (measure != null) {
                    overlay.drawLabel(text, measure,
                            arrowWidth / 2 - measure.getWidth() / 2 + left + (int) (8.0F * GameContext.scale),
                            top - measure.getHeight() - (int) (10.0F * GameContext.scale));
                }
                break;
            case 4:
                left = left + targetWidth + (int) (offsetX * GameContext.scale);
                top = top - arrowHeight + (int) (offsetY * GameContext.scale);
                overlay.slideRunnable.setOffset(left, top, -10, 10);
                if (measure != null) {
                    overlay.drawLabel(text, measure, left + arrowWidth - measure.getWidth() / 2,
                            top - measure.getHeight() - (int) (10.0F * GameContext.scale));
                }
                break;
            case 5:
                left = left + targetWidth + (int) (offsetX * GameContext.scale);
                top = top - (diagonal / 2 - targetHeight / 2) + (int) (offsetY * GameContext.scale);
                overlay.slideRunnable.setOffset(left, top, -10, 0);
                if (measure != null) {
                    overlay.drawLabel(text, measure, left + arrowWidth + (int) (10.0F * GameContext.scale),
                            arrowHeight / 2 - measure.getHeight() / 2 + top);
                }
                break;
            case 6:
                left = left + targetWidth + (int) (offsetX * GameContext.scale);
                top = top + targetHeight + (int) (offsetY * GameContext.scale);
                overlay.slideRunnable.setOffset(left, top, -10, -10);
                if (measure != null) {
                    overlay.drawLabel(text, measure, left + arrowWidth - measure.getWidth() / 2,
                            top + arrowHeight + (int) (10.0F * GameContext.scale));
                }
                break;
            case 7:
                left = left - (diagonal / 2 - targetWidth / 2) + (int) (offsetX * GameContext.scale);
                top = top + targetHeight + (int) (offsetY * GameContext.scale);
                overlay.slideRunnable.setOffset(left, top, 0, -10);
                if (measure != null) {
                    overlay.drawLabel(text, measure,
                            arrowWidth / 2 - measure.getWidth() / 2 + left + (int) (8.0F * GameContext.scale),
                            top + arrowHeight + (int) (10.0F * GameContext.scale));
                }
                break;
            // Any other value leaves left and top as given and draws no label, but still gets the
            // rotated arrow below.
            default:
                break;
        }
        if (direction != 0) {
            // Rotated copies are cached in the host bitmap cache under "down" plus the direction,
            // so each angle is built once per cache; direction 3, for instance, becomes a 135
            // degree copy.
            Bitmap cached = overlay.host.getBitmapCache().get("down" + direction);
            if (cached == null) {
                Matrix matrix = new Matrix();
                matrix.postRotate(45.0F * direction);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, arrowWidth, arrowHeight, matrix, true);
                overlay.host.getBitmapCache().put("down" + direction, bitmap);
            } else {
                bitmap = cached;
            }
        }
        overlay.arrowView = new ImageView(overlay.host.getContext());
        overlay.arrowView.setBackgroundDrawable(new BitmapDrawable(overlay.host.getResources(), bitmap));
        // A non-cancelable overlay clears and hides the whole layer instead, which also removes
        // any label added above.
        if (!overlay.isCancelable()) {
            overlay.hideMask();
        } else {
            overlay.guideWindow.addView(overlay.arrowView, new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, left, top));
            overlay.arrowView.setTag(Boolean.TRUE);
            // Only the cancelable path marks the overlay as shown and starts slideRunnable 500 ms
            // later.
            overlay.shown = true;
            overlay.scheduleHide();
        }
    }

    protected static void showAlert(int id) {
        new CompleteTutorialInvoker(id).start2();
    }

    /**
     * 引导图表
     */
    public final View showIconArrow(int tab) {
        // 选择ActiveTab
        this.host.getPagePanel()
                .scrollMap(tab);
        // Only ids 5900, 5901 and 5903 choose an icon; any other id keeps tabRes at 0 and skips
        // the position cases below.
        int tabRes = 0;
        switch (tab) {
            case 5900:
                tabRes = R.drawable.mubingsuo;
                break;
            case 5901:
                tabRes = R.drawable.honglou;
                break;
            case 5903:
                tabRes = R.drawable.yingxiongdian;
                break;
            default:
                break;
        }

        Drawable tabIcon = GameContext.getUiHost().loadDrawableRes(tabRes);
        Rect tabRec = GameContext.getUiHost()
                .getPagePanel().getCastleMap().getItemRect(tab);
        IntQuad quad = new IntQuad();
        // Each case centres the icon horizontally on the item rect, then nudges it by a per-tab
        // amount times iconScale. For 5900, with a rect spanning 100 to 300, icon width 80 and
        // iconScale 1.5, x is 100 + 60 + 7 = 167; with a rect top of 200, y is 200 - 15 = 185.
        switch (tab) {
            case 5900: {
                quad.setFirst(tabRec.left
                        + (tabRec.right - tabRec.left - tabIcon
                        .getIntrinsicWidth()) / 2
                        + ((int) (5f * GameContext.iconScale)));
                quad.setSecond(((int) (tabRec.top - 10f * GameContext.iconScale)));
                break;
            }
            case 5901: {
                quad.setFirst(tabRec.left
                        + (tabRec.right - tabRec.left - tabIcon
                        .getIntrinsicWidth()) / 2);
                quad.setSecond(((int) (tabRec.top - GameContext.iconScale * 25f)));
                break;
            }
            case 5903: {
                quad.setFirst(tabRec.left
                        + (tabRec.right - tabRec.left - tabIcon
                        .getIntrinsicWidth()) / 2
                        + ((int) (GameContext.iconScale * 25f)));
                quad.setSecond(((int) (tabRec.top - 40f * GameContext.iconScale)));
                break;
            }
            default:
                break;
        }

        quad.setThird(tabIcon.getIntrinsicWidth());
        quad.setFourth(tabIcon.getIntrinsicHeight());

        // Subtracts the mask's 20 px padding so the icon itself lands on the computed point; the
        // example above gives 147 and 165.
        int imgLeft = quad.getFirst() - 20;
        int imgTop = quad.getSecond() - 20;
        int imgRealWidth = quad.getThird();
        quad.getFourth();
        // A separate bitmap is decoded here because this one becomes highlightView's image and is
        // recycled by clearGuideWindow.
        Bitmap img = BitmapFactory.decodeResource(this.host.getResources(),
                tabRes);
        img.setDensity(GameContext.densityDpi);
        this.maskView = new ImageView(this.host.getContext());
        BitmapDrawable bmDrawable = new BitmapDrawable(this.host
                .getResources(), img);
        this.maskView.setImageDrawable(bmDrawable);
        this.maskView.setBackgroundDrawable(this.host
                .loadDrawableRes(R.drawable.guide_sel_bg));
        this.maskView.setPadding(20, 20, 20, 20);
        // Width is set explicitly only when the icon width plus 40 reaches the screen width;
        // otherwise the view wraps its content. For example, an 80 px icon on a 720 px screen
        // wraps.
        ViewGroup.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                (imgRealWidth + 10 * 4) >= GameContext.screenWidth ? (imgRealWidth + 10 * 4) : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, imgLeft, imgTop);
        this.guideWindow.addView(this.maskView,
                layoutParams);
        this.highlightView = this.maskView;
        // Unlike the other mask builders, this method also posts a PositionRunnable for the mask,
        // with margin 3.
        this.postMask(this.maskView, 3);
        return this.maskView;
    }

    /**
     * These default hooks do nothing; subclasses override the ones they need.
     */
    protected void onEnter() {
    }

    protected abstract void onStart();

    protected void onShown() {
    }

    /**
     * The default true lets showArrow add the arrow; returning false makes showArrow clear and
     * hide the layer instead.
     */
    protected boolean isCancelable() {
        return true;
    }

    protected abstract View createView();

    /**
     * Returning null makes dismissCurrent close this overlay's own layer.
     */
    protected abstract GuideOverlay getPrevious();

    protected final View findGuideView(int id) {
        return this.host.getPagePanel().findView(id);
    }

    protected final View showTipPopup(String text) {
        // Adds a full-screen tip over the layer from 0,0, sets its text, and slides both the name
        // view and the text view in from the left.
        View view = GameContext.getUiHost()
                .getViewAt(R.layout.hero_guild_center);
        this.guideWindow.addView(view,
                new AbsoluteLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        ViewUtil.setRichTextByName(view.findViewById(R.id.tipText), text);
        this.delay = 1000;
        view.findViewById(R.id.name).startAnimation(
                this.createSlideAnimation());
        view.findViewById(R.id.tipText).startAnimation(
                this.createSlideAnimation());
        return view;
    }

    /**
     * Frames an area with no view behind it: a transparent ARGB_8888 bitmap of the given size sits
     * inside the guide_sel_bg frame. Because of the 20 px padding on each side, x and y move up
     * and left by 20 so the inner area starts at the given point. Bitmap.createBitmap throws for a
     * zero width or height.
     */
    protected final ImageView createMaskImage(int x, int y, int width,
                                              int height) {
        Bitmap img = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        img.setDensity(GameContext.densityDpi);
        this.maskView = new ImageView(this.host.getContext());
        BitmapDrawable bmDrawable = new BitmapDrawable(this.host
                .getResources(), img);
        this.maskView.setImageDrawable(bmDrawable);
        this.maskView.setBackgroundDrawable(this.host
                .loadDrawableRes(R.drawable.guide_sel_bg));
        this.maskView.setPadding(20, 20, 20, 20);
        x -= 20;
        y -= 20;
        ViewGroup.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                (width + 10 * 4) >= GameContext.screenWidth ? (width + 10 * 4) : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, x, y);
        this.guideWindow.addView(this.maskView,
                layoutParams);
        this.highlightView = this.maskView;
        return this.maskView;
    }

    /**
     * Copies the view's current look into a bitmap and shows it framed at the view's window
     * position, with extraBottom adding only to the bottom padding. The view must already be laid
     * out, because a zero width or height makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    protected final ImageView createPaddedMask(View view, int extraBottom) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        bitmap.setDensity(GameContext.densityDpi);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        this.maskView = new ImageView(this.host.getContext());
        this.maskView.setImageDrawable(new BitmapDrawable(this.host
                .getResources(), bitmap));
        this.maskView.setBackgroundDrawable(this.host
                .loadDrawableRes(R.drawable.guide_sel_bg));
        this.maskView.setPadding(20, 20, 20, (20 + extraBottom));
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0] - 20;
        int top = location[1] - 20;
        ViewGroup.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                (view.getWidth() + 10 * 4) >= GameContext.screenWidth ? (view.getWidth() + 10 * 4) : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, left, top);
        this.guideWindow.addView(this.maskView, lp);
        this.highlightView = this.maskView;
        return this.maskView;
    }

    /**
     * Same as createPaddedMask with no extra bottom padding.
     */
    protected final ImageView createViewMask(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        bitmap.setDensity(GameContext.densityDpi);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        this.maskView = new ImageView(this.host.getContext());
        this.maskView.setImageDrawable(new BitmapDrawable(this.host
                .getResources(), bitmap));
        this.maskView.setBackgroundDrawable(this.host
                .loadDrawableRes(R.drawable.guide_sel_bg));
        this.maskView.setPadding(20, 20, 20, 20);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0] - 20;
        int top = location[1] - 20;
        ViewGroup.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                (view.getWidth() + 10 * 4) >= GameContext.screenWidth ? (view.getWidth() + 10 * 4) : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, left, top);
        this.guideWindow.addView(this.maskView,
                lp);
        this.highlightView = this.maskView;
        return this.maskView;
    }

    /**
     * Builds a centred prompt that starts hidden, so the caller must show it. Its position comes
     * from the background's intrinsic size; for example, a 400 by 200 prompt on a 720 by 1280
     * screen is placed at 160, 540.
     */
    protected final TextView createTipText(String text) {
        TextView textView = new TextView(this.host.getContext());
        Drawable bg = this.host.loadDrawableRes(R.drawable.prompt_bg);
        ViewUtil.setBackgroundValue(textView, bg);
        textView.setGravity(Gravity.CENTER);
        ViewUtil.setRichTextByName(textView, text);
        ViewUtil.hide((View) textView);
        int left = (GameContext.screenWidth - bg.getIntrinsicWidth()) / 2;
        int top = (GameContext.screenHeight - bg.getIntrinsicHeight()) / 2;
        ViewGroup.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, left, top);
        this.guideWindow.addView(textView,
                lp);
        this.delay = 1000;
        return textView;
    }

    protected final void postArrow(int targetLeft, int targetTop,
                                   int imgWidth, int imgHeight, int gravity, int ox, int oy, String text) {
        // The arguments are captured in a ShowPanelRunnable and posted to the handler, so the work
        // runs after the current call returns rather than inside it.
        this.handler.post(new ShowPanelRunnable(this, targetLeft, targetTop, imgWidth, imgHeight, gravity, ox, oy,
                text));
    }

    protected final void postMask(View ref, int margin) {
        this.handler.post(new PositionRunnable(this, ref, margin, ""));
    }

    public final void setTipText(String text) {
        // The text reaches HintClickListener through the window's tag, so a later call replaces
        // it.
        this.guideWindow.setTag(text);
        this.guideWindow.setOnClickListener(new HintClickListener(this));
    }

    protected final void setMaskColor() {
        this.guideWindow.setBackgroundColor(GameContext.getUiHost()
                .getResources().getColor(R.color.guide_back));
    }

    protected final void dismissCurrent() {
        GuideOverlay previous = this.getPrevious();
        // With no previous overlay, this overlay clears and hides the layer itself; otherwise the
        // close is posted to the previous overlay's handler through postHide.
        if (previous == null) {
            this.hideMask();
        } else {
            previous.postHide();
        }
    }

    public final void postHide() {
        this.handler.post(new ShowHintRunnable(this));
    }

    private void drawLabel(String text, TextMeasure measure, int x, int y) {
        ViewUtil.setRichTextByName(this.labelView, text);
        // Texts of up to 10 characters are centred and longer ones left aligned; for example, an 8
        // character text is centred. The width is fixed to the measured width so the text wraps as
        // it was measured.
        if (text.length() <= 10) {
            this.labelView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            this.labelView.setGravity(Gravity.LEFT);
        }

        ViewGroup.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                measure.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, x, y);
        this.guideWindow.addView(this.labelView,
                lp);
    }

    private void hideMask() {
        // Removes every child and hides the layer after resetting its background to a fixed
        // colour, undoing setMaskColor. Unlike clearGuideWindow, it leaves highlightView and its
        // bitmap as they are.
        if (this.guideWindow.getChildCount() > 0) {
            this.guideWindow.removeAllViews();
        }

        this.guideWindow.setBackgroundColor(0x77000000);
        ViewUtil.hide(this.guideWindow);
    }

    protected final View.OnClickListener getClickListener() {
        // Hands out the debounced clickHandler, not clickListener.
        return this.clickHandler;
    }

    private Animation createSlideAnimation() {
        // Moves from one screen width left of its place to its place over 500 ms, accelerating, so
        // the view slides in from the left edge.
        TranslateAnimation translate = new TranslateAnimation(
                -GameContext.screenWidth, 0, 0, 0);
        translate.setDuration(500);
        translate.setInterpolator(new AccelerateInterpolator());
        translate.setAnimationListener(new NoopAnimationListener(this));
        return translate;
    }

    protected final void scheduleHide() {
        // Posts slideRunnable on guideWindow's queue to run 500 ms later; each call posts it
        // again.
        this.guideWindow.postDelayed(this.slideRunnable, 500);
    }
}
