/*
 * Lets the merchant enter an order code on an on-screen keypad and submit it for verification.
 * Image views act as digit and delete keys, all routed to onClick, which edits a code field that
 * takes no keyboard input; digits stop at 16 characters and submission needs 6 to 16. Creating the
 * view measures the inflated tree once and attaches pre-draw listeners, each built around this
 * fragment, to the root layout, four keys and the verify button. A code of valid length shows the
 * loading dialog and is posted with the merchant id to the order-verification endpoint, tagged
 * with this fragment.
 */
package com.tortato.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tortato.bean.OrderDetailed;
import com.tortato.footballmerchants.R;
import com.tortato.network.RequestParams;
import com.tortato.network.ResponseCallback;
import com.tortato.network.ApiClient;
import com.tortato.util.ApiUrls;
import com.tortato.util.LoginPrefs;
import com.tortato.view.AlertDialogBuilder;
import com.tortato.view.LoadingController;

public class ValidationFragment extends Fragment implements View.OnClickListener {

    private ImageView digit1Image;
    ImageView digit2Image;
    ImageView digit5Image;
    ImageView digit8Image;
    ImageView digit0Image;
    private ImageView deleteImage;
    private ImageView digit3Image;
    private ImageView digit4Image;
    private ImageView digit6Image;
    private ImageView digit7Image;
    private ImageView digit9Image;
    EditText codeInput;
    LinearLayout rootLayout;
    TextView verifyButton;
    Gson gson;
    OrderDetailed orderDetailed;
    LoadingController loadingDialog;
    boolean measured = false;

    int containerWidth = 0;
    int containerHeight = 0;
    int itemWidth = 0;
    int itemHeight = 0;
    int itemMargin = 0;
    private TextView sellerView;

    Handler handler = new ValidationFragmentHandler(this);

    /**
     * Single-button dialog shown when a digit key is pressed while the code already has 16
     * characters.
     */
    private void showMaxLengthDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(getActivity(), 1);
        dialog.setMessage("最多十六位有效数字");
        dialog.setButton("确认", new ValidationAlertDismissListener(this));
        dialog.create().show();
    }

    private void bindViews(View fv) {
        gson = new Gson();
        orderDetailed = new OrderDetailed();
        loadingDialog = new LoadingController(getActivity());
        this.rootLayout = (LinearLayout) fv.findViewById(R.id.lin);
        // Measures the still-detached tree with UNSPECIFIED specs, so each view reports its
        // unconstrained measured size before any layout pass.
        fv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        this.rootLayout.getViewTreeObserver().addOnPreDrawListener(new ValidationMeasureWidthListener(this));
        this.digit2Image = (ImageView) fv.findViewById(R.id.imageView2);
        // Keys 2, 5, 8 and 0 each get their own pre-draw listener as well as the click handler
        // bound further down.
        digit2Image.getViewTreeObserver().addOnPreDrawListener(new ValidationLayoutMarginListener(this));
        this.digit5Image = (ImageView) fv.findViewById(R.id.imageView5);
        digit5Image.getViewTreeObserver().addOnPreDrawListener(new ValidationFieldMarginListener(this));
        this.digit8Image = (ImageView) fv.findViewById(R.id.imageView8);
        digit8Image.getViewTreeObserver().addOnPreDrawListener(new ValidationKFieldMarginListener(this));
        this.digit0Image = (ImageView) fv.findViewById(R.id.imageView0);
        digit0Image.getViewTreeObserver().addOnPreDrawListener(new ValidationHeightMeasureListener(this));
        this.verifyButton = ((TextView) fv.findViewById(R.id.text_yz));
        this.verifyButton.setGravity(Gravity.CENTER);
        this.verifyButton.setText("验证");
        this.verifyButton.getViewTreeObserver().addOnPreDrawListener(new ValidationLayoutSizeListener(this));
        this.verifyButton.setOnClickListener(this);
        this.deleteImage = ((ImageView) fv.findViewById(R.id.img_delete));
        // A long press on delete goes to ValidationLongClickListener; a plain tap is handled in
        // onClick.
        this.deleteImage.setOnLongClickListener(new ValidationLongClickListener(this));
        this.deleteImage.setOnClickListener(this);
        this.deleteImage.clearFocus();
        // The key that types "1" has the id head_img, and onClick matches on that id.
        this.digit1Image = ((ImageView) fv.findViewById(R.id.head_img));
        this.digit3Image = ((ImageView) fv.findViewById(R.id.imageView3));
        this.digit3Image.setOnClickListener(this);
        this.digit4Image = ((ImageView) fv.findViewById(R.id.imageView4));
        this.digit4Image.setOnClickListener(this);
        this.digit6Image = ((ImageView) fv.findViewById(R.id.imageView6));
        this.digit6Image.setOnClickListener(this);
        this.digit7Image = ((ImageView) fv.findViewById(R.id.imageView7));
        this.digit7Image.setOnClickListener(this);
        this.digit8Image.setOnClickListener(this);
        this.digit9Image = ((ImageView) fv.findViewById(R.id.imageView9));
        this.digit1Image.setOnClickListener(this);
        this.digit5Image.setOnClickListener(this);
        this.digit2Image.setOnClickListener(this);
        this.digit9Image.setOnClickListener(this);
        this.digit0Image.setOnClickListener(this);
        codeInput = ((EditText) fv.findViewById(R.id.code_num));
        // TYPE_NULL stops the soft keyboard from editing the field, so text arrives through the
        // keypad's setText calls.
        codeInput.setInputType(InputType.TYPE_NULL);
        sellerView = ((TextView) fv.findViewById(R.id.cd_id));
        sellerView.setText(LoginPrefs.readValue(getActivity(), "seller"));
    }

    /**
     * Posts the code as Order_No with the merchant id; onClick has already checked the length and
     * shown the loading dialog.
     */
    private void verifyCode(String code) {
        RequestParams params = new RequestParams();
        params.put("c_ID", LoginPrefs.readValue(getActivity(), "id"));
        params.put("Order_No", code);
        request(ApiUrls.orderVerifyUrl, params, new ValidationRequestCallback(this));
    }

    protected void request(String url, RequestParams params, ResponseCallback responseCallback) {
        ApiClient.post(url, this, params, responseCallback);
    }

    @Override
    public void onClick(View v) {
        // The length is read once before the switch, so every case decides from the text as it was
        // before this tap.
        int textLength = codeInput.getText().length();
        switch (v.getId()) {
            case R.id.imageView2:
                // Each digit key appends while there are fewer than 16 characters: at 15 a tap
                // makes 16, at 16 the text stays as it is and the limit dialog appears.
                if (textLength < 16) {
                    codeInput.setText(codeInput.getText().toString() + "2");
                } else {
                    showMaxLengthDialog();
                }
                break;
            case R.id.head_img:
                if (textLength < 16) {
                    codeInput.setText(codeInput.getText().toString() + "1");
                } else {
                    showMaxLengthDialog();
                }
                break;
            case R.id.imageView3:
                if (textLength < 16) {
                    codeInput.setText(codeInput.getText().toString() + "3");
                } else {
                    showMaxLengthDialog();
                }
                break;
            case R.id.img_delete:
                // Delete drops the last character, e.g. "12345" becomes "1234", and does nothing
                // on an empty field.
                if (textLength != 0) {
                    codeInput.setText(codeInput.getText().toString().subSequence(0, textLength - 1));
                }
                break;
            case R.id.imageView4:
                if (textLength < 16) {
                    codeInput.setText(codeInput.getText().toString() + "4");
                } else {
                    showMaxLengthDialog();
                }
                break;
            case R.id.imageView5:
                if (textLength < 16) {
                    codeInput.setText(codeInput.getText().toString() + "5");
                } else {
                    showMaxLengthDialog();
                }
                break;
            case R.id.imageView6:
                if (textLength < 16) {
                    codeInput.setText(codeInput.getText().toString() + "6");
                } else {
                    showMaxLengthDialog();
                }
                break;
            case R.id.imageView7:
                if (textLength < 16) {
                    codeInput.setText(codeInput.getText().toString() + "7");
                } else {
                    showMaxLengthDialog();
                }
                break;
            case R.id.imageView8:
                if (textLength < 16) {
                    codeInput.setText(codeInput.getText().toString() + "8");
                } else {
                    showMaxLengthDialog();
                }
                break;
            case R.id.imageView9:
                if (textLength < 16) {
                    codeInput.setText(codeInput.getText().toString() + "9");
                } else {
                    showMaxLengthDialog();
                }
                break;
            case R.id.imageView0:
                if (textLength < 16) {
                    codeInput.setText(codeInput.getText().toString() + "0");
                } else {
                    showMaxLengthDialog();
                }
                break;
            case R.id.text_yz:
                // Submission needs 6 to 16 characters: with 5 the range dialog appears, with 6 the
                // code is sent.
                if (textLength < 6 || textLength > 16) {
                    AlertDialogBuilder dialog = new AlertDialogBuilder(getActivity(), 1);
                    dialog.setMessage("6位到16位有效数字");
                    dialog.setButton("确认", new ValidationDismissListener(this));
                    dialog.create().show();
                } else {
                    loadingDialog.show();
                    verifyCode(codeInput.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle state) {
        View fv = inflater.inflate(R.layout.main_validation_fragment, container, false);
        bindViews(fv);
        return fv;
    }
}
