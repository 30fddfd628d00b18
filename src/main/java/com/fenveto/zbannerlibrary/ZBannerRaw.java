/*
 * Lays out fragment views supplied by a BannerAdapter as a horizontally looping carousel, with the
 * centred page flanked by partly visible neighbours. An adapter change resets state and sets
 * pendingLayout. The next onMeasure then either creates every item (one or two pages) or calls
 * populate, which keeps the items list in left-to-right order around currentPosition, and onLayout
 * places each child at its entry's offset. DragCallback moves all children together while
 * dragging, re-centres the list through populate when an edge view crosses the middle, and on
 * release settles to a slot chosen from position and velocity. A Timer task posts to a Handler
 * that advances one page per tick while no touch is recent, and drawing order follows the items
 * list once a page transformer is set.
 */
package com.fenveto.zbannerlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

class ZBannerRaw extends ViewGroup {

    /**
     * Attribute set read by the XML LayoutParams constructor, where index 0 is layout_gravity.
     */
    static final int[] layoutGravityAttrs = new int[]{
            android.R.attr.layout_gravity
    };
    /**
     * Populated pages in left-to-right screen order: populateLeft inserts at the front,
     * populateRight appends, and in mode 2 the list is rotated as pages swap sides.
     */
    private final ArrayList<ItemInfo> items = new ArrayList<>();
    /**
     * Horizontal pixels between neighbouring pages, added into every slot step of itemWidth +
     * pageGap.
     */
    private int pageGap;
    /**
     * Fraction of the inner width each page takes; onDataChanged forces it to 1 for one or two
     * pages and restores baseScale otherwise.
     */
    private float scale;
    private float baseScale;
    /**
     * Upper bound on pages kept on each side of the current one in populate.
     */
    private int offscreenLimit;

    //mode 1 one item
    //     2 two items
    //     3 any other count
    private int layoutMode;
    private int innerWidth;
    /**
     * innerWidth times scale, truncated; both values are refreshed on every measure pass.
     */
    private int itemWidth;
    /**
     * True initially and after a data change, so the next onMeasure recomputes the slot positions
     * and rebuilds items once.
     */
    private boolean pendingLayout = true;
    private int itemCount;
    private Indicator indicator;
    private AdapterObserver dataObserver;
    private DragCallback dragCallback;
    private DragHelper dragHelper;
    /**
     * Left edges of the slot one page to the left, the centred slot and the slot one page to the
     * right. Example: innerWidth 1000, scale 0.8 and pageGap 20 give itemWidth 800, centerX 100,
     * leftLimit -720 and rightLimit 920.
     */
    int leftLimit;
    int centerX;
    int rightLimit;
    /**
     * Adapter position of the page that is centred or settling to the centre.
     */
    private int currentPosition;
    private BannerAdapter adapter;
    private int initialDelay = 2000;
    private int interval = 2000;
    /**
     * Timer period in ms, recomputed in startAutoScroll; the defaults give a first tick after 2000
     * ms and later ticks every 4000 ms.
     */
    private int period = initialDelay + interval;
    private Timer autoScrollTimer;
    /**
     * Volatile because the touch handler writes these on the UI thread while AutoScrollTask reads
     * them on the Timer thread.
     */
    private volatile boolean autoScrollAllowed;
    private volatile long lastTouchTime;

    private ZBanner.OnPageChangeListener pageChangeListener;

    private ZBanner.PageTransformer pageTransformer;
    // 0 hierarchy order, 1 forward, 2 reverse
    private int childOrderMode;
    /**
     * Children sorted by item index, rebuilt by updateChildOrder and read by getChildDrawingOrder.
     */
    private ArrayList<View> sortedChildren;
    private final static ViewPositionComparator layoutOrder = new ViewPositionComparator();

    ZBannerRaw(Context context, Builder builder) {
        super(context);
        pageGap = builder.pageGap;
        scale = builder.scale;
        // Keeps the configured scale so onDataChanged can restore it after one- or two-page data
        // forced scale to 1.
        baseScale = builder.scale;
        offscreenLimit = builder.offscreenLimit;

        initDragHelper();
    }

    private void initDragHelper() {
        dragCallback = new DragCallback();
        dragHelper = DragHelper.create(this, 1.0f, dragCallback);
    }


    /**
     * The indicator must be non-null. It gets the count known now, which is 0 before any adapter
     * data; onDataChanged refreshes it later.
     */
    public void setIndicator(Indicator indicator) {
        this.indicator = indicator;
        this.indicator.setCount(itemCount);
    }

    /**
     * Unregisters from the old adapter first, so that adapter's later changes no longer reset this
     * view. Calling notifyDataSetChanged right after registering lets the new observer load the
     * current data through onDataChanged.
     */
    public void setAdapter(BannerAdapter adapter) {
        if (this.adapter != null && dataObserver != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            if (dataObserver == null) {
                dataObserver = new AdapterObserver();
            }
            this.adapter.registerDataSetObserver(dataObserver);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Full reset on any adapter change: every held fragment is removed and the removals are
     * committed with finishUpdate. The position then returns to 0, and pendingLayout makes the
     * next measure rebuild. One or two pages take the full width; three or more use the configured
     * scale so neighbours peek in. A count of 0 lands in mode 3, where populate returns at once.
     */
    private void onDataChanged() {
        for (int i = 0; i < items.size(); i++) {
            adapter.removeItem(items.get(i).fragment);
        }
        adapter.finishUpdate();
        items.clear();
        currentPosition = 0;
        pendingLayout = true;
        itemCount = adapter.getCount();
        if (indicator != null) {
            indicator.setCount(itemCount);
        }
        switch (itemCount) {
            case 1:
                layoutMode = 1;
                scale = 1;
                break;
            case 2:
                layoutMode = 2;
                scale = 1;
                break;
            default:
                layoutMode = 3;
                scale = baseScale;
                break;
        }
        requestLayout();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Needs the measured width, so it runs after super.onMeasure.
        innerWidth = getInnerWidth();
        itemWidth = (int) (innerWidth * scale);

        if (pendingLayout) {
            pendingLayout = false;
            // Centres one page; with scale 1, centerX is 0 and the limits lie exactly one page
            // plus gap away.
            centerX = (int) (innerWidth * (1 - scale) / 2);
            leftLimit = centerX - itemWidth - pageGap;
            rightLimit = centerX + itemWidth + pageGap;
            // Modes 1 and 2 create every page up front; mode 3 only builds the window around the
            // current page.
            switch (layoutMode) {
                case 1:
                case 2:
                    initItems();
                    break;
                case 3:
                    updateCenter();
                    break;
            }

            // Reports position 0 after each rebuild.
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(currentPosition);
            }
        }

        // Every child is forced to exactly itemWidth by the height inside the vertical padding.
        int childHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            childAt.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY)
                    , MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    private int getInnerWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    void updateCenter() {
        populate(centerX);
    }

    /**
     * Rebuilds the window of pages around currentPosition. The current page's left edge is pinned
     * at newChildOffset, and its neighbours are placed one itemWidth + pageGap apart. A missing
     * current entry is created with wrapped neighbour positions and appended; the two side passes
     * then reposition, create or drop entries.
     */
    void populate(int newChildOffset) {
        if (itemCount <= 0) return;
        int curIndex = -1;
        ItemInfo curItem = null;
        for (int i = 0; i < items.size(); i++) {
            ItemInfo ii = items.get(i);
            if (ii.position == currentPosition) {
                curIndex = i;
                curItem = ii;
                break;
            }
        }

        if (curItem == null) {
            curItem = new ItemInfo();
            curItem.position = currentPosition;
            // Neighbours wrap: position 0 has itemCount - 1 on its left, and the last position has
            // 0 on its right.
            curItem.leftPosition = curItem.position == 0 ? itemCount - 1 : curItem.position - 1;
            curItem.rightPosition = curItem.position == itemCount - 1 ? 0 : curItem.position + 1;
            curItem.fragment = adapter.instantiateItem(this, currentPosition);
            curIndex = items.size();

            curItem.offset = newChildOffset;
            items.add(curIndex, curItem);
        } else {
            curItem.offset = newChildOffset;
        }

        if (curItem != null) {
            // Splits the pages between the two sides so the window holds at most itemCount
            // entries: 5 pages give 2 and 2, 4 pages give 2 and 1. Each side is then capped by
            // offscreenLimit. leftSpace goes to populateRight and rightSpace to populateLeft, so
            // for an even count the right side keeps the extra page.
            int leftSpace = itemCount % 2 == 0 ? itemCount / 2 : (itemCount - 1) / 2;
            int rightSpace = itemCount % 2 == 0 ? leftSpace - 1 : leftSpace;
            leftSpace = Math.min(leftSpace, offscreenLimit);
            rightSpace = Math.min(rightSpace, offscreenLimit);

            // Each loop length is the larger of the wanted count and the entries already on that
            // side, so surplus entries get visited and removed. Example: 4 entries with the
            // current one at index 3 and rightSpace 1 make populateLeft walk 3 steps, keeping one
            // and dropping two.
            int rightCurItemIndex = Math.max(rightSpace, curIndex);
            int leftCurItemIndex = Math.max(leftSpace, items.size() - curIndex - 1);
            boolean needRelayout;


            // With the current entry at index 0, its right side is filled before populateLeft
            // inserts at the front; otherwise the left side runs first.
            if (curIndex == 0) {
                needRelayout = populateRight(curItem, curIndex, leftSpace, leftCurItemIndex);
                needRelayout |= populateLeft(curItem, curIndex, rightSpace, rightCurItemIndex);
            } else {
                needRelayout = populateLeft(curItem, curIndex, rightSpace, rightCurItemIndex);
                needRelayout |= populateRight(curItem, curIndex, leftSpace, leftCurItemIndex);
            }

            if (needRelayout) {
                requestLayout();
            }
        }
        // Commits the adapter's pending instantiate and destroy calls, then re-sorts the drawing
        // order for the new children.
        adapter.finishUpdate();
        updateChildOrder();
    }

    /**
     * Walks num slots to the right of curIndex. Within space, an existing entry gets a new offset;
     * beyond it, the entry is removed. Removal shifts the next entry into curIx, so the index only
     * advances on kept entries. Past the list end, a new entry is appended with position
     * currentPosition + i wrapped: 5 pages, current 4 and i 1 give position 0.
     */
    private boolean populateRight(ItemInfo curItem, int curIndex, int space, int num) {
        boolean needRelayout = false;
        ItemInfo ii;
        int curIx = curIndex + 1;
        if (curIx < items.size()) {
            ii = items.get(curIx);
        } else {
            ii = null;
        }
        for (int i = 1; i <= num; i++) {
            final int distanceToCurItem = i * (itemWidth + pageGap);
            if (ii != null) {
                if (space <= 0) {
                    items.remove(ii);
                    // Fragments are destroyed only when the data holds more pages than the window
                    // of 2 * offscreenLimit + 1. Otherwise the fragment is kept and a relayout is
                    // requested.
                    if (itemCount > offscreenLimit * 2 + 1) {
                        adapter.destroyItem(ii.fragment);
                    } else {
                        needRelayout = true;
                    }
                } else {
                    curIx++;
                    ii.offset = curItem.offset + distanceToCurItem;
                }
                if (curIx < items.size()) {
                    ii = items.get(curIx);
                } else {
                    ii = null;
                }
            } else {
                ItemInfo newItem = new ItemInfo();
                newItem.position = currentPosition + i >= itemCount ? currentPosition + i -
                        itemCount : currentPosition + i;
                newItem.leftPosition = newItem.position == 0 ? itemCount - 1 : newItem.position - 1;
                newItem.rightPosition = newItem.position == itemCount - 1 ? 0 : newItem.position + 1;
                newItem.offset = curItem.offset + distanceToCurItem;
                newItem.fragment = adapter.instantiateItem(this, newItem.position);
                items.add(newItem);
            }
            space--;
        }
        return needRelayout;
    }

    /**
     * Mirror of populateRight: walks leftwards, subtracting the slot distance, and inserts new
     * entries at index 0 so the list stays in screen order. The index steps down after both
     * keeping and removing, since a removal only shifts entries to its right. Example: 5 pages,
     * current 0 and i 2 give position 3.
     */
    private boolean populateLeft(ItemInfo curItem, int curIndex, int space, int num) {
        boolean needRelayout = false;
        ItemInfo ii;
        int curIx = curIndex - 1;
        if (curIx >= 0) {
            ii = items.get(curIx);
        } else {
            ii = null;
        }
        for (int i = 1; i <= num; i++) {
            final int distanceToCurItem = i * (itemWidth + pageGap);
            if (ii != null) {
                if (space <= 0) {
                    items.remove(ii);
                    if (itemCount > offscreenLimit * 2 + 1) {
                        adapter.destroyItem(ii.fragment);
                    } else {
                        needRelayout = true;
                    }
                } else {
                    ii.offset = curItem.offset - distanceToCurItem;
                }
                curIx--;
                if (curIx >= 0) {
                    ii = items.get(curIx);
                } else {
                    ii = null;
                }
            } else {
                ItemInfo newItem = new ItemInfo();
                newItem.position = currentPosition - i < 0 ? currentPosition - i + itemCount : currentPosition - i;
                newItem.leftPosition = newItem.position == 0 ? itemCount - 1 : newItem.position - 1;
                newItem.rightPosition = newItem.position == itemCount - 1 ? 0 : newItem.position + 1;
                newItem.offset = curItem.offset - distanceToCurItem;
                newItem.fragment = adapter.instantiateItem(this, newItem.position);
                items.add(0, newItem);
            }
            space--;
        }
        return needRelayout;
    }

    /**
     * Setup for modes 1 and 2: creates one entry per page side by side, each a full innerWidth +
     * pageGap further right. It runs only while the list is empty, so repeated measures add
     * nothing. With two pages, each page's neighbour is the other one.
     */
    private void initItems() {
        if (items.size() == 0) {
            for (int i = 0; i < itemCount; i++) {
                ItemInfo item = new ItemInfo();
                item.position = i;
                item.leftPosition = Math.abs(i - 1);
                item.rightPosition = Math.abs(i - 1);
                item.fragment = adapter.instantiateItem(this, item.position);
                item.offset = (innerWidth + pageGap) * i;
                items.add(item);
            }
            adapter.finishUpdate();
            updateChildOrder();
        }
    }


    /**
     * Linear search matching a child view to its entry through the adapter; returns null for a
     * view with no entry.
     */
    ItemInfo infoForChild(View child) {
        for (int i = 0; i < items.size(); i++) {
            ItemInfo item = items.get(i);
            if (adapter.isViewFromObject(child, item.fragment)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Places each child at its entry's offset from the left and at top 0; children without an
     * entry keep their previous bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ItemInfo itemInfo = infoForChild(child);
            if (itemInfo != null) {
                int childLeft = itemInfo.offset;
                int childTop = 0;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Interception is left entirely to the drag helper.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    /**
     * Always returns true, so the rest of the gesture arrives here. A press pauses auto-scroll;
     * release or cancel resumes it and stamps lastTouchTime, so the next tick waits at least
     * interval ms. During a move the parent is asked not to intercept, which keeps scrolling
     * parents from taking over the horizontal drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                autoScrollAllowed = false;
                dragHelper.setEnabled(false);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                autoScrollAllowed = true;
                dragHelper.setEnabled(true);
                lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                ViewParent parent = this.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
        }

        return true;
    }

    /**
     * Edge views are refreshed first so snapCurrentItem sees the current list ends. The page's
     * view is slid toward centerX, and postInvalidateOnAnimation drives computeScroll. Only pages
     * present in items have a view to slide.
     */
    public void setCurrentItem(int position) {
        dragCallback.updateEdgeViews();
        currentPosition = position;
        View view = getItemView(position);
        dragHelper.smoothSlideView(view, centerX, 0);
        ViewCompat.postInvalidateOnAnimation(this);

        if (indicator != null) {
            indicator.setSelectPosition(currentPosition);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    /**
     * Returns the view of the first entry with that adapter position, or null when none is
     * populated.
     */
    private View getItemView(int position) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (items.get(i).position == position) {
                return items.get(i).fragment.getView();
            }
        }
        return null;
    }

    @Override
    public void computeScroll() {
        // Keeps requesting animation frames while the helper still reports settling.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends DragHelper.Callback {
        /**
         * Mode 2 only: the non-dragged child and its left edge before the latest move.
         */
        View otherView;
        int otherLeft;
        /**
         * Ends of items and their views, refreshed by updateEdgeViews and read by snapCurrentItem.
         */
        ItemInfo firstItem;
        ItemInfo lastItem;
        View firstView;
        View lastView;


        /**
         * A single page cannot be dragged. With two pages the other child is recorded; with more,
         * the list ends are cached before the drag starts.
         */
        @Override
        public boolean tryCaptureView(View view, int i) {
            switch (layoutMode) {
                case 1:
                    return false;
                case 2:
                    for (int j = 0; j < getChildCount(); j++) {
                        View v = getChildAt(j);
                        if (v != view) {
                            otherView = v;
                            otherLeft = otherView.getLeft();
                        }
                    }
                    return true;
                case 3:
                    updateEdgeViews();
                    return true;
            }
            return true;
        }


        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            switch (layoutMode) {
                case 2:
                    for (int j = 0; j < getChildCount(); j++) {
                        View v = getChildAt(j);
                        if (v != changedView) {
                            otherView = v;
                            otherLeft = otherView.getLeft();
                        }
                    }
                    // The other page follows the dragged one. It sits one gap to the right when
                    // the dragged page has moved left past 0, and one gap to the left otherwise.
                    if (left < 0) {
                        otherView.layout(changedView.getRight() + pageGap, 0, changedView.getRight() +
                                otherView.getMeasuredWidth() + pageGap, otherView.getBottom() + dy);
                    } else {
                        otherView.layout(left - otherView.getMeasuredWidth() - pageGap, 0, left - pageGap, otherView.getBottom());
                    }
                    // A sign change in the other page's left edge means it jumped sides, so the
                    // first entry moves to the end to keep screen order. Example: the other page
                    // is at 1020 and the dragged page moves to 30; the other page is relaid at 30
                    // - 1000 - 20 = -990, the product is negative, and the list rotates.
                    if (otherLeft * otherView.getLeft() < 0) {
                        otherLeft = otherView.getLeft();
                        ItemInfo itemInfo = items.get(0);
                        items.remove(0);
                        items.add(itemInfo);
                        updateChildOrder();
                    }

                    for (int i = 0; i < getChildCount(); i++) {
                        View view = getChildAt(i);
                        if (pageTransformer != null) {
                            // Progress is the left edge in page widths: 0 when centred, -1 when
                            // one page to the left.
                            float transformPercent = (float) view.getLeft() / itemWidth;
                            pageTransformer.transformPage(view, transformPercent);
                        }
                    }
                    break;
                case 3:
                    // Mode 3: the list is re-centred first if an edge page crossed the middle.
                    // Every other child then shifts by dx, so the row moves as one.
                    snapCurrentItem();
                    for (int i = 0; i < getChildCount(); i++) {
                        View view = getChildAt(i);
                        if (view != changedView) {
                            ViewCompat.offsetLeftAndRight(view, dx);
                        }
                        if (pageTransformer != null) {
                            // Progress is measured from the centre slot; for example, left -700
                            // with centerX 100 and itemWidth 800 gives -1.
                            float transfPercent = (float) (view.getLeft() - centerX) / itemWidth;
                            pageTransformer.transformPage(view, transfPercent);
                        }
                    }
                    break;
            }
        }

        /**
         * Once the leftmost page's right edge passes the middle of the inner width (500 of 1000),
         * that page becomes current, and populate rebuilds the window from its present left edge.
         * The rightmost page does the same when its left edge passes the middle. The ends are then
         * refreshed for the next check.
         */
        private void snapCurrentItem() {
            if (firstView.getRight() > innerWidth / 2) {
                currentPosition = firstItem.position;
                populate(firstView.getLeft());
                updateEdgeViews();
            } else if (lastView.getLeft() < innerWidth / 2) {
                currentPosition = lastItem.position;
                populate(lastView.getLeft());
                updateEdgeViews();
            }
        }

        /**
         * Returns early on an empty list, leaving the previous ends cached.
         */
        private void updateEdgeViews() {
            if (items.size() == 0) return;
            firstItem = items.get(0);
            firstView = firstItem.fragment.getView();
            lastItem = items.get(items.size() - 1);
            lastView = lastItem.fragment.getView();
        }

        /**
         * Chooses a slot from the released page's left edge and horizontal velocity. With centerX
         * 100, itemWidth 800 and innerWidth 1000: below -300 goes to the left slot unless flung
         * right; -300 to 100 returns to centre unless flung left; above 500 goes to the right slot
         * unless flung left; 100 to 500 returns to centre unless flung right. Exactly -300, 100 or
         * 500 re-centres. The indicator and listener then get the new position.
         */
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            ItemInfo ii = infoForChild(releasedChild);
            if (ii == null) return;
            int leftDistance = releasedChild.getLeft();
            if (leftDistance < centerX - itemWidth / 2) {
                if (xvel <= 0) {
                    settleToFirst(ii);
                } else {
                    settleToCenter(ii);
                }
            } else if (leftDistance > centerX - itemWidth / 2 && leftDistance < centerX) {
                if (xvel >= 0) {
                    settleToCenter(ii);
                } else if (xvel < 0) {
                    settleToFirst(ii);
                }
            } else if (leftDistance > innerWidth / 2) {
                if (xvel >= 0) {
                    settleToLast(ii);
                } else if (xvel < 0) {
                    settleToCenter(ii);
                }
            } else if (leftDistance > centerX && leftDistance < innerWidth / 2) {
                if (xvel <= 0) {
                    settleToCenter(ii);
                } else {
                    settleToLast(ii);
                }
            } else {
                settleToCenter(ii);
            }

            if (indicator != null) {
                indicator.setSelectPosition(currentPosition);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(currentPosition);
            }
            ViewCompat.postInvalidateOnAnimation(ZBannerRaw.this);
        }

        /**
         * Settles toward leftLimit; the released page moves one slot left, so its right neighbour
         * becomes current. settleToLast is the mirror.
         */
        void settleToFirst(ItemInfo ii) {
            dragHelper.smoothScrollTo(leftLimit, 0);
            currentPosition = ii.rightPosition;
        }

        void settleToLast(ItemInfo ii) {
            dragHelper.smoothScrollTo(rightLimit, 0);
            currentPosition = ii.leftPosition;
        }

        /**
         * Settles the released page back at centerX and keeps it current.
         */
        void settleToCenter(ItemInfo ii) {
            dragHelper.smoothScrollTo(centerX, 0);
            currentPosition = ii.position;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // No clamping: a page can be dragged any distance.
            return left;
        }


    }

    /**
     * Both notifications perform the same full reset.
     */
    private class AdapterObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    }

    /**
     * Any transformer switches on custom drawing order. Forward mode draws children in item order,
     * so later items sit on top; reverse mode does the opposite. The order is built before drawing
     * order is enabled, so getChildDrawingOrder finds sortedChildren ready.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, ZBanner.PageTransformer pageTransformer) {
        childOrderMode = reverseDrawingOrder ? 2 : 1;
        updateChildOrder();
        setChildrenDrawingOrderEnabled(true);
        this.pageTransformer = pageTransformer;
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // Children added through this overload get a hardware layer only when a transformer is
        // already set; children added earlier keep none.
        child.setLayerType(pageTransformer == null ? View.LAYER_TYPE_NONE : View.LAYER_TYPE_HARDWARE, null);
    }


    /**
     * Index in items of the entry owning this child's view; 0 when there is none, so such views
     * sort with the first entry.
     */
    private int getItemIndex(View child) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            ItemInfo item = items.get(i);
            if (item.fragment.getView() == child) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Stores each child's hierarchy index and item index in its LayoutParams, then sorts by item
     * index. It does nothing until setPageTransformer has chosen a mode. The LayoutParams cast
     * relies on checkLayoutParams rejecting other params.
     */
    private void updateChildOrder() {
        if (childOrderMode != 0) {
            if (sortedChildren == null) {
                sortedChildren = new ArrayList<View>();
            } else {
                sortedChildren.clear();
            }
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.drawOrder = i;
                lp.position = getItemIndex(child);
                sortedChildren.add(child);
            }
            Collections.sort(sortedChildren, layoutOrder);
        }

    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Maps draw slot i to a hierarchy index. Example: sorted drawOrders [2, 0, 1] draw child 2
        // first in forward mode and child 1 first in reverse.
        final int index = childOrderMode == 2 ? childCount - 1 - i : i;
        final int result = ((LayoutParams) sortedChildren.get(index).getLayoutParams()).drawOrder;
        return result;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Incoming params are replaced by match-parent defaults; their sizes are not carried over.
        return generateDefaultLayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's LayoutParams pass, so other params are converted when a child is
        // added.
        return p instanceof LayoutParams && super.checkLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * Gravity for the view associated with these LayoutParams.
         *
         * @see android.view.Gravity
         */
        public int gravity;
        /**
         * Index in the item list of the item whose view these LayoutParams belong to.
         */
        int position;
        /**
         * The child's index among this group's children when updateChildOrder last ran.
         */
        int drawOrder;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            final TypedArray a = c.obtainStyledAttributes(attrs, layoutGravityAttrs);
            // Reads layout_gravity, defaulting to TOP when absent.
            gravity = a.getInteger(0, Gravity.TOP);
            a.recycle();
        }
    }

    /**
     * Runs on the Timer thread and only posts a message, leaving page changes to the UI-thread
     * handler. A tick is skipped while a touch is down and until interval ms after the last
     * release.
     */
    private class AutoScrollTask extends TimerTask {

        @Override
        public void run() {
            if (!autoScrollAllowed) return;
            if (System.currentTimeMillis() - lastTouchTime >= interval) {
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Does nothing while a timer is running. The first tick comes after interval ms and later ones
     * every initialDelay + interval ms, so delay changes take effect on the next start.
     */
    void startAutoScroll() {
        if (autoScrollTimer == null) {
            period = initialDelay + interval;
            dragHelper.setEnabled(true);
            dragHelper.setStartDelay(initialDelay);
            autoScrollAllowed = true;
            autoScrollTimer = new Timer();
            autoScrollTimer.schedule(new AutoScrollTask(), interval, period);
        }
    }


    /**
     * A cancelled Timer cannot be rescheduled, so the field is cleared for startAutoScroll to
     * create a new one.
     */
    void stopAutoScroll() {
        if (autoScrollTimer != null) {
            dragHelper.setEnabled(false);
            autoScrollTimer.cancel();
            autoScrollTimer = null;
        }
    }

    /**
     * Bound to the looper of the thread that builds this view. Each message advances one page,
     * wrapping from the last to 0 (with 3 pages, 2 becomes 0).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            currentPosition++;
            if (currentPosition == itemCount) {
                currentPosition = 0;
            }
            setCurrentItem(currentPosition);
        }
    };

    public void setInitialDelay(int initialDelay) {
        this.initialDelay = initialDelay;
    }

    public void setInterval(int interval) {
        // The running task reads this live for the touch pause; the timer schedule only picks it
        // up at the next start.
        this.interval = interval;
    }

    public void setOnPageChangeListener(ZBanner.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Orders children by the ascending item index stored in position.
     */
    static class ViewPositionComparator implements Comparator<View> {

        @Override
        public int compare(View o1, View o2) {
            return compareByPosition(o1, o2);
        }

        public int compareByPosition(View o1, View o2) {
            LayoutParams p1 = (LayoutParams) o1.getLayoutParams();
            LayoutParams p2 = (LayoutParams) o2.getLayoutParams();
            return p1.position - p2.position;
        }
    }

    /**
     * Fields left unset stay 0, and the constructor copies the values at build time.
     */
    public static class Builder {
        int pageGap;
        float scale;
        int offscreenLimit;

        public ZBannerRaw build(Context context) {
            return new ZBannerRaw(context, this);
        }

        public Builder setPageGap(int pageGap) {
            this.pageGap = pageGap;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setOffscreenLimit(int offscreenLimit) {
            this.offscreenLimit = offscreenLimit;
            return this;
        }
    }
}
