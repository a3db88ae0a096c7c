/*
 * Drives the comment list through the main screen's third tab and checks its paging, its empty
 * state and its failed state. commentsFromStatsTab opens the main screen, switches to the tab,
 * idles the looper and taps the comment row; both tests start from it. scrollToEnd selects the
 * footer and reports an idle scroll state. That is the point where the list asks for the next
 * page. The second test first changes the saved merchant id and then the proxy port, to reach the
 * empty answer and the failed request.
 */
package com.tortato.activity;

import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tortato.AppTestCase;
import com.tortato.footballmerchants.R;
import com.tortato.util.LoginPrefs;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentListTest extends AppTestCase {

	/** The comments as the stats tab's "我的评论" row opens them. */
	private CommentListActivity commentsFromStatsTab() {
		MainActivity main = start(MainActivity.class, null);
		main.findViewById(R.id.rl_me).performClick();
		// The tab's content is only present after the looper has run the work queued by the click.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.comment_list).performClick();
		return next(CommentListActivity.class);
	}

	private static int rows(ListView list) {
		// Counts data rows only: one footer and 10 comments give getCount 11, so 11 - 0 - 1 = 10.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Scrolls to the footer and comes to rest there, where the list asks its OnLoadListener for more. */
	static void scrollToEnd(ListView list) {
		// Selecting the last position, which is the footer, and idling lays the list out there
		// before the idle state is reported.
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void scrollingToTheFooterLoadsTheSecondPageUntilAllAreLoaded() {
		loggedIn();
		ListView list = commentsFromStatsTab().findViewById(R.id.fragment_bill_all_list);
		until(() -> rows(list) == 10);
		assertTrue(texts(list).contains("草皮不错，更衣室干净，下次还来。"));
		scrollToEnd(list);
		assertTrue(texts(list).contains("加载更多"));
		// Thirteen rows means the second page added 3 rows to the first 10.
		until(() -> rows(list) == 13);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(texts(list).contains("环境整洁，工作人员态度好。"));
		assertTrue(texts(list).contains("已加载全部"));
	}

	@Test
	public void noCommentsShowNoDataAndAFailedRequestShowsTheErrorDialog() {
		loggedIn();
		LoginPrefs.writeValue(app, "id", "1002");
		CommentListActivity none = commentsFromStatsTab();
		until(() -> none.errorText.isShown());
		assertEquals("暂无数据", none.errorText.getText().toString());

		// From here requests go through proxy port 1, and the test expects the network error
		// dialog.
		System.setProperty("http.proxyPort", "1");
		CommentListActivity failed = commentsFromStatsTab();
		until(() -> failed.errorLayout.getVisibility() == View.VISIBLE);
		assertTrue(texts(dialogView()).contains("请求网络失败，请检查网络设置"));
	}
}
