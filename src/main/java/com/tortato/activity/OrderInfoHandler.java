/*
 * Fills OrderInfoActivity's views from an order response that OrderInfoRequestCallback delivers as
 * message 0. The string is decoded with CommonUtil.decode and parsed by the activity's gson into
 * an OrderDetailed, which is stored on activity.order. Only when statusCode is "1" does it set the
 * contact, price, number, time, address, head image, status picture, date, detail list and first
 * comment. Any other status leaves the views as they were, and other message codes are ignored.
 */
package com.tortato.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.tortato.adapter.OrderDetailAdapter;
import com.tortato.bean.OrderDetailed;
import com.tortato.util.ImageLoaderHelper;
import com.tortato.util.CommonUtil;
import com.tortato.footballmerchants.R;

class OrderInfoHandler extends Handler {
    final OrderInfoActivity activity;

    OrderInfoHandler(OrderInfoActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (msg.obj != null) {
                    String json = CommonUtil.decode((String) msg.obj);
                    // The parsed result replaces activity.order before the status is checked, so a
                    // failed response still overwrites any earlier order.
                    activity.order = activity.gson.fromJson(json, OrderDetailed.class);
                    if (activity.order.getStatusCode().equals("1")) {
                        activity.nameView.setText(activity.order.getData().getContact());
                        // The total price is shown with the 元 suffix appended.
                        activity.moneyView.setText(activity.order.getData().getTotalPrice() + "元");
                        activity.orderNumView.setText(activity.order.getData().getOrder_No());
                        activity.orderTimeView.setText(activity.order.getData().getOrder_DateTime());
                        activity.addressView.setText(activity.order.getData().getCompany_Address());
                        ImageLoaderHelper.displayImage(activity.order.getData().getImg(), activity.headImage);
                        // Statuses "1", "-1" and "3" each pick a background drawable; any other
                        // value leaves the image unchanged. Only "-1" also changes the price text
                        // colour, to stop_text.
                        if (activity.order.getData().getOrder_Status().equals("1")) {
                            activity.image.setBackgroundResource(R.drawable.ues);
                        } else if (activity.order.getData().getOrder_Status().equals("-1")) {
                            activity.image.setBackgroundResource(R.drawable.stop);
                            activity.moneyView.setTextColor(activity.getResources().getColor(R.color.stop_text));
                        } else if (activity.order.getData().getOrder_Status().equals("3")) {
                            activity.image.setBackgroundResource(R.drawable.success);
                        }
                        // Keeps the text before the first space; a value "A B" shows "A", and a
                        // value with no space is shown whole.
                        String time = activity.order.getData().getOrder_DateTime().split(" ")[0];
                        activity.timeView.setText(time);
                        // A new OrderDetailAdapter is built on every successful message and
                        // replaces the adapter on addressList.
                        activity.detailAdapter = new OrderDetailAdapter(activity, activity.order.getData().getOrderDetail());
                        activity.addressList.setAdapter(activity.detailAdapter);
                        // Failures in the comment section, such as a missing list or a non-numeric
                        // score, are ignored; the text is set before the score is read, so a bad
                        // score leaves only the rating unset. Only the first comment is shown.
                        try {
                            if (activity.order.getData().getComment().size() >= 1) {
                                activity.commentLayout.setVisibility(View.VISIBLE);
                                activity.commentView.setText(activity.order.getData().getComment().get(0).getContent());
                                int rating = Integer.parseInt(activity.order.getData().getComment().get(0).getScore());
                                activity.ratingBar.setRating(rating);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                break;
        }
    }
}
