/*
 * Lists the user's comments ten per page in a pull-to-refresh list. initViews wires the refresh
 * and load-more listeners, shows the loading dialog and sends the first request. loadComments
 * posts the user id, the page size and currentPage to the comment URL. The reply goes to a
 * CommentListCallback built with this activity.
 */
package com.tortato.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortato.adapter.CommentAdapter;
import com.tortato.bean.Comment;
import com.tortato.bean.CommentList;
import com.tortato.util.ApiUrls;
import com.tortato.util.LoginPrefs;
import com.tortato.footballmerchants.R;
import com.tortato.network.ApiClient;
import com.tortato.network.RequestParams;
import com.tortato.network.ResponseCallback;
import com.tortato.view.pullableview.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 我的评论列表界面
 */
public class CommentListActivity extends BaseActivity
{

    PullToRefreshListView listView;
    RelativeLayout errorLayout;
    TextView errorText;

    Gson gson;
    CommentList commentList;
    ArrayList<Comment> comments;
    CommentAdapter commentAdapter = null;

    /**
     * Starts at 1 and is sent as CurPage on each request.
     */
    int currentPage = 1;
    int pageCount = 0;

    private void initViews()
    {

        gson = new Gson();
        commentList = new CommentList();
        comments = new ArrayList<Comment>();

        listView = (PullToRefreshListView) findViewById(R.id.fragment_bill_all_list);
        errorLayout = (RelativeLayout) findViewById(R.id.error_rel);
        errorText = (TextView) findViewById(R.id.error_text);
        listView.setOnRefreshListener(new CommentListRefreshListener(this));
        listView.setOnLoadListener(new CommentListLoadMoreListener(this));
        // Matches the PageSize of "10" sent in loadComments, so the two must change together.
        listView.setPageSize(10);
        showLoading();
        loadComments();
    }

    private ResponseCallback createLoadCallback()
    {
        return new CommentListCallback(this);
    }

    Handler commentHandler = new CommentListHandler(this);

    /**
     * 向我的评论Url发送请求
     */
    final void loadComments()
    {
        RequestParams params = new RequestParams();
        // The user id is the "id" value saved in LoginPrefs.
        params.put("c_ID", LoginPrefs.readValue(this, "id"));
        params.put("PageSize", "10");

        // String concatenation turns the int into text, so page 2 is sent as "2".
        params.put("CurPage", currentPage + "");
        sendRequest(ApiUrls.commentUrl, params, createLoadCallback());

    }

    protected void sendRequest(String url, RequestParams params,
            ResponseCallback callback)
    {
        // Posts through ApiClient, with this activity as the context.
        ApiClient.post(url, this, params, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_list);
        findViewById(R.id.tv_return).setOnClickListener(
                new CommentListFinishListener(this));
        initViews();

    }
}
