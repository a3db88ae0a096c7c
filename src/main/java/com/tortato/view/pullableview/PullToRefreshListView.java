/*
 * A ListView with a header that slides down when the list is dragged from its top, and a footer
 * that asks for more data when it is scrolled into view and the list comes to rest. Touch events
 * move pullState through 0 (idle), 1 (pulling), 2 (release to refresh) and 3 (refreshing), and
 * updateHeaderState turns each state into header padding, arrow animation and text. Releasing in
 * state 2 enters state 3 and calls the refresh listener; the caller must then call finishRefresh
 * or finishRefreshNow to return to state 0. Load-more runs from onScrollStateChanged through
 * checkLoadMore to the load listener; the caller reports each page with setResultSize and reopens
 * loading with finishLoading.
 */
package com.tortato.view.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortato.util.CommonUtil;
import com.tortato.footballmerchants.R;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    private View footerView;
    private TextView loadFullText;
    private TextView noDataText;
    private TextView moreText;
    private ProgressBar loadingProgress;

    private ProgressBar headerProgress;
    private View headerView;
    private ImageView arrowImage;
    private TextView tipText;
    private TextView lastUpdateText;

    private RotateAnimation flipUpAnimation;
    private RotateAnimation flipDownAnimation;


    private int headerHeight;
    private int startY;
    private boolean isPulling;
    private int pullState;
    private int firstVisibleItem;
    private boolean isLoadingMore;
    private boolean lastPage;
    private LayoutInflater inflater;

    private OnLoadListener loadListener;
    private OnRefreshListener refreshListener;

    private boolean loadEnable = true;
    private int defaultPaddingTop;
    private int scrollState;
    private int pageSize = 10;

    /**
     * Padding is applied only when it is below 40 px; larger values keep the previous padding,
     * which caps how far the header stretches while dragging. Negative values such as
     * -headerHeight push the header above the top of the list.
     */
    private void setHeaderTopPadding(int topPadding) {
        if(topPadding < 40){
            headerView.setPadding(headerView.getPaddingLeft(), topPadding,
                    headerView.getPaddingRight(), headerView.getPaddingBottom());
            headerView.invalidate();
        }
    }

    /**
     * Each constructor runs initView after the superclass, so the header and footer exist before
     * any touch or scroll event arrives.
     */
    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PullToRefreshListView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Builds both arrow rotations (100 ms, pivoting on the arrow's centre), inflates the header
     * and footer, and hides the header by giving it a top padding of minus its own height.
     */
    private void initView(Context context) {
        // 箭头反转动画
        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(100);
        // Fill-after keeps the arrow at its end angle instead of snapping back when the flip ends.
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(100);
        flipDownAnimation.setFillAfter(true);

        inflater = LayoutInflater.from(context);
        footerView = inflater.inflate(R.layout.pull_to_refresh_footer, null);
        loadFullText = (TextView) footerView.findViewById(R.id.loadFull);
        noDataText = (TextView) footerView.findViewById(R.id.noData);
        moreText = (TextView) footerView.findViewById(R.id.more);
        loadingProgress = (ProgressBar) footerView
                .findViewById(R.id.loading);

        headerView = inflater.inflate(R.layout.pull_to_refresh_header, null);
        arrowImage = (ImageView) headerView
                .findViewById(R.id.arrow);
        tipText = (TextView) headerView
                .findViewById(R.id.tip);
        lastUpdateText = (TextView) headerView
                .findViewById(R.id.lastUpdate);
        headerProgress = (ProgressBar) headerView
                .findViewById(R.id.refreshing);

        // 保存默认的padding值
        defaultPaddingTop = headerView.getPaddingTop();
        // The header has no parent yet, so it is measured by hand; a 60 px header then gets top
        // padding -60, which hides it completely.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        setHeaderTopPadding(-headerHeight);
        addHeaderView(headerView);
        addFooterView(footerView);
        // The list listens to its own scroll events to track firstVisibleItem and scrollState for
        // pulling and load-more.
        setOnScrollListener(this);
    }

    /**
     * 滑动事件处理
     */
    private void handleMove(MotionEvent ev) {
        // isPulling is only set by an ACTION_DOWN that happened with the list at its top, so drags
        // that start lower never move the header.
        if(isPulling){
            int deltaY = (int) ev.getY() - startY;
            // With headerHeight 60, a drag of 30 px gives padding -30 (half the header shown), and
            // a drag of 80 px gives 20, which setHeaderTopPadding applies because it is below 40.
            int topPadding = deltaY - headerHeight; //每一次下拉，padding值的增量
            switch (pullState) {
                case 0: {
                    // Any downward movement leaves idle; the padding only starts to follow the
                    // finger from the next move event, once state 1 is set.
                    if(deltaY > 0) {
                        pullState = 1;
                        updateHeaderState();
                    }
                    break;
                }
                case 1: {
                    setHeaderTopPadding(topPadding);
                    //当拉动距离大于header高度时，进入松开刷新阶段
                    if(scrollState == SCROLL_STATE_TOUCH_SCROLL &&
                            deltaY > headerHeight + 20) {
                        pullState = 2;
                        updateHeaderState();
                    }
                    break;
                }
                case 2: {
                    setHeaderTopPadding(topPadding);
                    // 拉动途中又回到下拉状态
                    if(deltaY > 0 &&
                            deltaY < headerHeight + 20) {
                        pullState = 1;
                        updateHeaderState();
                    }
                    // 拉动途中不满足条件，回到原始状态
                    else if(deltaY <= 0){
                        pullState = 0;
                        updateHeaderState();
                    }
                    break;
                }
                // State 3 (refreshing) ignores moves, so the header stays at defaultPaddingTop
                // until finishRefresh.
                default:
                    break;
            }
        }
    }

    //测量View宽高
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        // If there are no layout params, the header is measured as full width with its natural
        // content height.
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A parent spec of 0 is UNSPECIFIED mode with size 0, so the width is not constrained by
        // any parent.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed layout height is measured exactly; otherwise the height is left unspecified so
        // the header reports its content height.
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    private void checkLoadMore(AbsListView lv, int scrollState) {
        if(loadEnable) {
            if(scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                try{
                    // Loading starts only when loading is enabled, the list is idle, no load is in
                    // progress, the footer is the last visible row and the last page has not been
                    // reached. Any exception from the position lookups is caught, and the load is
                    // skipped for that scroll.
                    if(!isLoadingMore && (lv.getLastVisiblePosition() == lv.getPositionForView(footerView)) && !lastPage) {
                        // Set before the callback, so a listener that calls finishLoading
                        // synchronously leaves loading open for the next page.
                        isLoadingMore = true;
                        notifyLoad();
                    }
                } catch(Exception e) {
                }
            }
        }
    }

    //header状态修改，上/下拉&回滚
    private void updateHeaderState() {
        // Every state clears the arrow's animation before setting a new one, so two flips never
        // overlap on the arrow.
        switch (pullState) {
            // State 0 does not make the arrow visible again after state 3 hid it; states 1 and 2
            // do that when the next pull starts.
            case 0: {
                setHeaderTopPadding(-headerHeight);
                tipText.setText("下拉可以刷新");
                headerProgress.setVisibility(View.GONE);
                arrowImage.clearAnimation();
                arrowImage.setImageResource(R.drawable.ic_pulltorefresh_arrow);
                break;
            }
            case 1: {
                arrowImage.setVisibility(VISIBLE);
                tipText.setVisibility(VISIBLE);
                lastUpdateText.setVisibility(VISIBLE);
                headerProgress.setVisibility(View.GONE);
                tipText.setText("下拉可以刷新");
                arrowImage.clearAnimation();
                // Rotating from -180 back to 0 turns the arrow back after it was flipped in state
                // 2.
                arrowImage.setAnimation(flipDownAnimation);
                break;
            }
            case 2: {
                arrowImage.setVisibility(VISIBLE);
                tipText.setVisibility(VISIBLE);
                lastUpdateText.setVisibility(VISIBLE);
                headerProgress.setVisibility(View.GONE);
                tipText.setText("松开可以刷新");
                arrowImage.clearAnimation();
                arrowImage.setAnimation(flipUpAnimation);
                break;
            }
            case 3: {
                // In state 3 the header sits at its original padding, fully shown, and the spinner
                // takes the arrow's place.
                setHeaderTopPadding(defaultPaddingTop);
                headerProgress.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.GONE);
                tipText.setText("松开可以刷新");
                lastUpdateText.setVisibility(VISIBLE);
                break;
            }
            default:
                break;
        }
    }

    public void notifyRefresh() {
        // Only the listener is called; pullState is not changed, so calling this directly does not
        // show the header spinner.
        if(refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void finishRefresh(String updateTime){
        // Returning to state 0 collapses the header. Until this is called after a refresh, the
        // header stays in state 3, because neither drags nor releases act on that state.
        lastUpdateText.setText("最近更新：" + CommonUtil.getCurrentTime());
        pullState = 0;
        updateHeaderState();
    }

    public void notifyLoad() {
        // This path skips the isLoadingMore and lastPage checks done in checkLoadMore.
        if(loadListener != null) {
            loadListener.onLoad();
        }
    }

    public void finishRefreshNow(){
        finishRefresh(CommonUtil.getCurrentTime());
    }

    public void finishLoading(){
        // Clears the in-progress flag so that the next time the list rests with the footer in
        // view, another load can start (unless lastPage is set).
        isLoadingMore = false;
    }

    public int getPageSize() {
        // The default is 10; setResultSize compares each result count against it.
        return pageSize;
    }

    /**
     * 记录第一个可见元素，到顶部时允许下拉，其它情况不允许下拉
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Position 0 is the header row, so pulling is allowed whenever the header row is the first
        // visible item.
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Kept for handleMove, which enters state 2 only while the list is in touch-scroll.
        this.scrollState = scrollState;
        checkLoadMore(view, scrollState);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event is still passed to the ListView afterwards, so the list scrolls normally
        // alongside the pull handling.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //列表在顶部时允许下拉，其它情况不允许下拉
                if(firstVisibleItem == 0) {
                    isPulling = true;
                    startY = (int) ev.getY();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                handleMove(ev);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                //下拉距离不够，回滚
                if(pullState == 1) {
                    pullState = 0;
                    updateHeaderState();
                }
                //当滑动距离够多时，放手进入刷新阶段
                else if(pullState == 2) {
                    pullState = 3;
                    updateHeaderState();
                    notifyRefresh();
                }
                // Later moves are ignored until the next ACTION_DOWN starts a new pull.
                isPulling = false;
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setLoadEnable(boolean enable) {
        // When loading is disabled, checkLoadMore returns at once and the footer is hidden from
        // the list.
        this.loadEnable = enable;
        // The footer is removed, and added back once when loading is enabled.
        this.removeFooterView(footerView);
        if (enable) {
            this.addFooterView(footerView);
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        // This turns loading back on but does not re-add a footer that setLoadEnable(false)
        // removed.
        this.loadEnable = true;
        this.loadListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setPageSize(int pageSize){
        // Set this before calling setResultSize, since each result count is compared with it.
        this.pageSize = pageSize;
    }

    // 根据返回的数量，设置footerView的样式
    public void setResultSize(int resultSize){
        // With pageSize 10: a count of 0 shows "no data" and marks the last page, 4 shows "loaded
        // all" and marks the last page, and 10 shows "more" with a spinner and clears lastPage. A
        // count above 10, or below 0, changes nothing. isLoadingMore is not touched here, so
        // finishLoading is still needed.
        if(resultSize == 0){
            this.lastPage = true;
            this.loadFullText.setVisibility(View.GONE);
            this.loadingProgress.setVisibility(View.GONE);
            this.moreText.setVisibility(View.GONE);
            this.noDataText.setVisibility(View.VISIBLE);

        } else if(resultSize>0 && resultSize < this.pageSize){
            this.lastPage = true;
            this.loadFullText.setVisibility(View.VISIBLE);
            this.loadingProgress.setVisibility(View.GONE);
            this.moreText.setVisibility(View.GONE);
            this.noDataText.setVisibility(View.GONE);
        } else if(resultSize == this.pageSize){
            this.lastPage = false;
            this.loadFullText.setVisibility(View.GONE);
            this.loadingProgress.setVisibility(View.VISIBLE);
            this.moreText.setVisibility(View.VISIBLE);
            this.noDataText.setVisibility(View.GONE);
        }
    }

}
