/*
 * Shows one wide background image in an AbsoluteLayout that scrolls sideways, places a frame for
 * each building location on it, and turns drags, touches and clicks into scrolling, selection and
 * a completion callback. The constructor sizes the layer to the shared bitmap, lines its bottom up
 * with the screen bottom and sets the horizontal scroll range. onMove and scrollToCenter both pass
 * through clampAndApply, which keeps the layer's x inside that range. onTouchDown reads the
 * BuildingInfo stored by setData, so setData must run first. Screen and map coordinates convert
 * through GameContext.scale and the layer's current x and y offsets.
 */
package com.branelia.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.ViewBackgroundLoader;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.BuildingUnlockCond;
import com.branelia.sgqlz.uc.util.ImageUtil;

import java.util.List;

public final class CastleMap implements TouchDownListener, MoveListener, ClickListener {
    /**
     * Loaded once when the class initializes and shared by every instance. Its width and height
     * set the layer size and the scroll limits.
     */
    public static Bitmap background = GameContext.getHost().loadBitmapUrl("castle_bg.jpg");
    private BuildingInfo dataSource;
    /**
     * True while setVisibleState has the gray filter applied. setData reads it to pick the loader
     * for each role/vip icon.
     */
    private boolean hidden = false;
    private boolean locked;
    private Callback completeListener;
    private ItemSelectListener itemListener;
    private AbsoluteLayout layer;
    /**
     * Range for the layer's x offset. 0 keeps the image's left edge at the screen's left edge, and
     * minX keeps its right edge at the screen's right edge.
     */
    private int maxX;
    private int minX;
    /**
     * Screen height, used to push the layer up so the image bottom meets the screen bottom.
     */
    private int topOffset;
    private int viewWidth;

    public CastleMap(DragLayout view, ItemSelectListener itemListener, Callback completeListener, boolean locked) {
        this.locked = locked;
        this.itemListener = itemListener;
        this.completeListener = completeListener;
        this.layer = (AbsoluteLayout) view.findViewById(R.id.bg);
        this.layer.setBackgroundDrawable(new BitmapDrawable(GameContext.getHost().getResources(), background));
        view.setOnClick(this);
        view.setOnMove(this);
        view.setOnTouchDown(this);
        this.topOffset = GameContext.screenHeight;
        this.viewWidth = GameContext.screenWidth;
        // For example, a 2000 px wide image on an 800 px screen gives minX = -1200, so x may run
        // from -1200 to 0.
        this.minX = (-background.getWidth()) + this.viewWidth;
        this.maxX = 0;
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.layer.getLayoutParams();
        params.height = background.getHeight();
        params.width = background.getWidth();
        // A negative y shifts the layer up. For example, a 1000 px tall image on a 480 px tall
        // screen gives y = -520.
        params.y = (-background.getHeight()) + this.topOffset;
        this.layer.setLayoutParams(params);
        // Starts centred on the image. With width 2000 and viewWidth 800, x = 400 - 1000 = -600,
        // which lies inside [-1200, 0].
        scrollToCenter(background.getWidth() / 2);
    }

    @Override
    public final void onMove(float dx) {
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.layer.getLayoutParams();
        // The cast truncates toward zero, so a drag step smaller than one pixel does not move the
        // layer.
        params.x = (int) (params.x + dx);
        clampAndApply(params);
    }

    /**
     * Checks maxX first and minX second, then writes the params back. Writing them back is what
     * makes the new offset take effect.
     */
    private void clampAndApply(AbsoluteLayout.LayoutParams params) {
        if (params.x > this.maxX) {
            params.x = this.maxX;
        } else if (params.x < this.minX) {
            params.x = this.minX;
        }
        this.layer.setLayoutParams(params);
    }

    /**
     * center is a position in layer pixels. x is chosen so that point lands in the middle of the
     * view, and the clamp stops items near the image edge at that edge.
     */
    private void scrollToCenter(int center) {
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.layer.getLayoutParams();
        params.x = (this.viewWidth / 2) - center;
        clampAndApply(params);
    }

    @Override
    public final void onClick() {
        if (this.completeListener != null) {
            this.completeListener.onComplete();
        }
    }

    /**
     * Runs two passes over the location table. The first uses child indices 0..n-1 for entries
     * present in dataSource. The second uses indices n+1..2n for entries with a BuildingProp.
     * Index n only ever gets an empty filler frame from getOrCreateChild.
     */
    public final void setData(BuildingInfo dataSource) {
        this.dataSource = dataSource;
        List<BuildingUnlockCond> items = CacheManager.manorLocationTable.getAll();
        for (int i = 0; i < items.size(); i++) {
            BuildingUnlockCond cond = items.get(i);
            if (dataSource.findByType(cond.getId()) != null) {
                FrameLayout item = getOrCreateChild(i);
                AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) item.getLayoutParams();
                // Entries with no grid position, or not displayable, only have their background
                // cleared and keep their existing layout.
                if (!cond.hasGrid() || !Building.isDisplayable(cond)) {
                    item.setBackgroundDrawable(null);
                } else {
                    // -2 is WRAP_CONTENT. Grid coordinates are scaled to pixels, e.g. gridX 100 at
                    // scale 1.5 gives x = 150.
                    params.width = -2;
                    params.height = -2;
                    params.x = (int) (cond.getGridX() * GameContext.scale);
                    params.y = (int) (cond.getGridY() * GameContext.scale);
                    item.setLayoutParams(params);
                    new CachedIconLoader(cond.getDesc(), BuildingProp.forId(cond.getId()), item);
                }
            }
        }
        for (int i2 = 0; i2 < items.size(); i2++) {
            BuildingUnlockCond cond2 = items.get(i2);
            dataSource.findByType(cond2.getId());
            // The offset keeps second-pass frames from overlapping the first pass's indices
            // 0..n-1.
            FrameLayout item2 = getOrCreateChild(items.size() + i2 + 1);
            AbsoluteLayout.LayoutParams params2 = (AbsoluteLayout.LayoutParams) item2.getLayoutParams();
            BuildingProp prop = CacheManager.getBuildingProp(cond2.getId());
            if (prop != null) {
                // With no role or vip requirement, the frame gets no background and is sized and
                // placed from the scaled area rectangle.
                if (!cond2.hasRoleOrVipReq()) {
                    params2.width = (int) (cond2.getArea().width() * GameContext.scale);
                    params2.height = (int) (cond2.getArea().height() * GameContext.scale);
                    params2.x = (int) (cond2.getArea().left * GameContext.scale);
                    params2.y = (int) (cond2.getArea().top * GameContext.scale);
                    item2.setBackgroundDrawable(null);
                    item2.setLayoutParams(params2);
                } else {
                    // Otherwise the frame wraps its content and is placed at the scaled
                    // getRoleLevel and getVipLevel values.
                    params2.width = -2;
                    params2.height = -2;
                    params2.x = (int) (cond2.getRoleLevel() * GameContext.scale);
                    params2.y = (int) (cond2.getVipLevel() * GameContext.scale);
                    item2.setLayoutParams(params2);
                    new CachedIconLoader(cond2.getDesc(), BuildingProp.forId(cond2.getId()), item2);
                    // The hidden state picks the loader used for the prop icon.
                    if (this.hidden) {
                        new ViewBackgroundLoader(prop.getIcon(), item2);
                    } else {
                        new CachedIconLoader(prop.getIcon(), item2);
                    }
                }
            }
        }
    }

    /**
     * Indices beyond the current children append empty frames up to the requested index, so the
     * returned frame always sits at that index.
     */
    private FrameLayout getOrCreateChild(int i) {
        if (i < this.layer.getChildCount()) {
            return (FrameLayout) this.layer.getChildAt(i);
        }
        // For example, with 3 children and i = 6, this adds empty frames at 3, 4 and 5, and the
        // new frame then lands at 6.
        while (this.layer.getChildCount() < i) {
            this.layer.addView(new FrameLayout(GameContext.getHost().getContext()));
        }
        FrameLayout frame = new FrameLayout(GameContext.getHost().getContext());
        this.layer.addView(frame);
        return frame;
    }

    /**
     * Acts only when the state changes, and filters only the layer and the children present at
     * that moment.
     */
    public final void setVisibleState(boolean hidden) {
        if (hidden != this.hidden) {
            if (hidden) {
                if (this.layer != null) {
                    ImageUtil.applyGrayFilter(this.layer);
                }
                for (int i = 0; i < this.layer.getChildCount(); i++) {
                    ImageUtil.applyGrayFilter(this.layer.getChildAt(i));
                }
            } else {
                if (this.layer != null) {
                    ImageUtil.clearFilter(this.layer);
                }
                for (int i2 = 0; i2 < this.layer.getChildCount(); i2++) {
                    ImageUtil.clearFilter(this.layer.getChildAt(i2));
                }
            }
            this.hidden = hidden;
        }
    }

    /**
     * Converts a location's area from map units to screen coordinates by scaling it and adding the
     * layer offset. For example, left 100 at scale 2 with layer x -600 gives -400. If the table
     * lookup throws GameException, an empty Rect is returned.
     */
    public final Rect getItemRect(int id) {
        Rect building;
        try {
            BuildingUnlockCond cond = (BuildingUnlockCond) CacheManager.manorLocationTable.get(Integer.valueOf(id));
            AbsoluteLayout.LayoutParams parms = (AbsoluteLayout.LayoutParams) this.layer.getLayoutParams();
            int x = ((int) (cond.getArea().left * GameContext.scale)) + parms.x;
            int y = ((int) (cond.getArea().top * GameContext.scale)) + parms.y;
            building = new Rect(x, y, ((int) (cond.getArea().right * GameContext.scale)) + parms.x, ((int) (cond.getArea().bottom * GameContext.scale)) + parms.y);
        } catch (GameException e) {
            building = new Rect();
        }
        return building;
    }

    @Override
    public final void onTouchDown(float x, float y) {
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) this.layer.getLayoutParams();
        int ix = (int) ((x - params.x) / GameContext.scale);
        int iy = (int) ((y - params.y) / GameContext.scale);
        Building selected = null;
        for (Building b : (List<Building>) this.dataSource.getBuildings()) {
            selected = pickHit(selected, b, ix, iy);
        }
        if (selected != null && this.itemListener != null) {
            this.itemListener.onItemSelected(selected);
        }
    }

    /**
     * Among buildings whose area contains the point, keeps the widest. Because the test is a
     * strict less-than, a tie keeps the earlier one. Buildings whose prop id is missing from the
     * table are skipped, and a lookup failure keeps current.
     */
    private static Building pickHit(Building current, Building candidate, int x, int y) {
        if (CacheManager.manorLocationTable.containsKey2(candidate.getProp().getId())) {
            try {
                BuildingUnlockCond candidateCond = (BuildingUnlockCond) CacheManager.manorLocationTable.get(Integer.valueOf(candidate.getProp().getId()));
                if (candidateCond.getArea().contains(x, y)) {
                    if (current == null) {
                        current = candidate;
                    } else if (current != null) {
                        BuildingUnlockCond currentCond = (BuildingUnlockCond) CacheManager.manorLocationTable.get(Integer.valueOf(current.getProp().getId()));
                        if (currentCond.getWidth() < candidateCond.getWidth()) {
                            current = candidate;
                        }
                    }
                }
            } catch (GameException e) {
                e.printStackTrace();
            }
        }
        return current;
    }

    /**
     * Centres on the area's midpoint. For example, left 100 and width 60 at scale 2 give 200 + 60
     * = 260. An id that throws GameException leaves the scroll unchanged.
     */
    public final void scrollToItem(int id) {
        try {
            BuildingUnlockCond cond = (BuildingUnlockCond) CacheManager.manorLocationTable.get(Integer.valueOf(id));
            int left = (int) (cond.getArea().left * GameContext.scale);
            int offset = (int) ((cond.getArea().width() * GameContext.scale) / 2.0f);
            scrollToCenter(left + offset);
        } catch (GameException e) {
            // unknown building: keep the current scroll position
        }
    }

    /**
     * Scrolls to the building when its prop id is in the table, then searches the children for one
     * whose tag equals the building.
     */
    public final void highlight(Building b) {
        View view = null;
        if (CacheManager.manorLocationTable.containsKey2(b.getProp().getId())) {
            scrollToItem(b.getProp().getId());
            int i = 0;
            while (true) {
                if (i >= this.layer.getChildCount()) {
                    break;
                } else if (b.equals(this.layer.getChildAt(i).getTag())) {
                    view = this.layer.getChildAt(i);
                    break;
                } else {
                    i++;
                }
            }
        }
    }
}
