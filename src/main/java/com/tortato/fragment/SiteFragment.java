/*
 * Shows the merchant's venue screen: a header with name, address, description and star score, and
 * a list of venues. Creating the view binds the views, registers a connectivity receiver and runs
 * it once, fills the header from login preferences, shows the loading dialog and requests the
 * first list page. Each request goes through request(), which posts with this fragment as the
 * cancel tag and a callback object built around this fragment. The receiver registered in
 * onCreateView is unregistered in onDestroyView, and a cancelled child-activity result reloads the
 * list.
 */
package com.tortato.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortato.adapter.SiteAdapter;
import com.tortato.bean.Personal;
import com.tortato.bean.Site;
import com.tortato.footballmerchants.R;
import com.tortato.network.ApiClient;
import com.tortato.network.RequestParams;
import com.tortato.network.ResponseCallback;
import com.tortato.util.ApiUrls;
import com.tortato.util.LoginPrefs;
import com.tortato.view.LoadingController;
import com.tortato.view.MeRatingBar;

public class SiteFragment extends Fragment {

    ListView siteListView;
    private RelativeLayout manageLayout;
    MeRatingBar ratingBar;
    SiteAdapter siteAdapter;
    TextView nameView;
    TextView contentView;
    TextView addressView;
    TextView scoreView;
    Gson gson;
    Personal personal;
    Site site;
    LoadingController loadingDialog;
    private NetworkChangeReceiver receiver;
    private boolean firstLoad = true;

    Handler handler = new SiteFragmentHandler(this);

    /**
     * Asks for all venues of the stored merchant id, ten per page, and always for page 1.
     */
    final void loadSites() {
        RequestParams params = new RequestParams();
        params.put("act", "all");
        params.put("c_ID", LoginPrefs.readValue(getActivity(), "id"));
        params.put("PageSize", "10");
        params.put("CurPage", "1");
        request(ApiUrls.placeUrl, params, new SiteListCallback(this));
    }

    /**
     * Runs on every onCreateView, so the Gson, Personal, Site and loading-dialog objects are new
     * each time the view is rebuilt.
     */
    private void bindViews(View fv) {
        gson = new Gson();
        personal = new Personal();
        site = new Site();
        loadingDialog = new LoadingController(getActivity());
        this.siteListView = (ListView) fv.findViewById(R.id.site_list);
        this.manageLayout = ((RelativeLayout) fv.findViewById(R.id.guanli));
        this.manageLayout.setOnClickListener(new SiteManagementClickListener(this));
        this.ratingBar = ((MeRatingBar) fv.findViewById(R.id.score_img));
        this.scoreView = ((TextView) fv.findViewById(R.id.score));
        this.nameView = ((TextView) fv.findViewById(R.id.textView_name));
        this.contentView = ((TextView) fv.findViewById(R.id.content));
        this.addressView = ((TextView) fv.findViewById(R.id.address));
    }

    private void fillViews() {
        // The other preference fields are read only when a stored name exists; with no name a
        // single detail request is sent. Each empty address, content or score field calls
        // loadSiteDetail on its own, so one pass can post the detail request up to three times.
        if (!LoginPrefs.readValue(getActivity(), "name").equals("")) {
            nameView.setText(LoginPrefs.readValue(getActivity(), "name"));
            if (!LoginPrefs.readValue(getActivity(), "address").equals("")) {
                addressView.setText(LoginPrefs.readValue(getActivity(), "address"));
            } else {
                loadSiteDetail();
            }
            if (!LoginPrefs.readValue(getActivity(), "content").equals("")) {
                contentView.setText(LoginPrefs.readValue(getActivity(), "content"));
            } else {
                loadSiteDetail();
            }
            if (!LoginPrefs.readValue(getActivity(), "score").equals("")) {
                // The stored score must be a whole-number string because it goes through
                // Integer.parseInt; for "4" the bar gets rating 4 and the label reads "4.0".
                ratingBar.setRating(Integer.parseInt(LoginPrefs.readValue(getActivity(), "score")));
                scoreView.setText(LoginPrefs.readValue(getActivity(), "score") + ".0");
            } else {
                loadSiteDetail();
            }
        } else {
            loadSiteDetail();
        }
    }

    /**
     * Fetches this merchant's own record ("act"="one") from the seller endpoint whenever a header
     * field is missing from preferences.
     */
    private void loadSiteDetail() {
        RequestParams params = new RequestParams();
        params.put("act", "one");
        params.put("c_ID", LoginPrefs.readValue(getActivity(), "id"));
        request(ApiUrls.sellerUrl, params, new SiteInfoCallback(this));
    }

    protected void request(String url, RequestParams params, ResponseCallback responseCallback) {
        // Using this fragment as the cancel tag lets ApiClient.cancelRequests(this) drop every
        // request it still has pending.
        ApiClient.post(url, this, params, responseCallback);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_CANCELED reloads the list; any other result code just reaches the
        // superclass.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                loadSites();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle state) {
        View fv = inflater.inflate(R.layout.main_site_fragment, container, false);
        bindViews(fv);

        receiver = new NetworkChangeReceiver(this);
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(receiver, networkFilter);
        // Calls the receiver once by hand with a null Intent so its connectivity handling runs now
        // rather than at the first broadcast; its onReceive must accept a null Intent.
        receiver.onReceive(getActivity(), null);

        fillViews();

        loadingDialog.show();
        loadSites();

        return fv;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView; each view creation registers a new
        // receiver, so without this the old one would stay registered with the activity.
        getActivity().unregisterReceiver(receiver);
    }
}
