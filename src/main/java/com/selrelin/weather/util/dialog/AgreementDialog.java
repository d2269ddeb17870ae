/*
 * Shows a centered consent dialog that cannot be dismissed by back press or outside touch, with a
 * hint text carrying two tappable links and two buttons. onCreate inflates the layout, binds the
 * views, optionally builds the linked hint and wires both buttons. Declining always writes false
 * under "is_confirm_user_agreement" through SpUtils and calls onCancel. Agreeing writes true only
 * while saveStatus is set, then calls onConfirm. Both buttons then dismiss the dialog.
 */
package com.selrelin.weather.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.selrelin.weather.R;
import com.selrelin.weather.ui.activity.user.BrowserUsActivity;

public class AgreementDialog extends Dialog {
    private Context context;
    /**
     * Defaults to true, so the linked hint is built and acceptance is persisted unless
     * setButtonText turns it off.
     */
    private boolean saveStatus = true;
    private onDialogClickListener mOnDialogClickListener;
    /**
     * These stay null until onCreate inflates the layout.
     */
    TextView mHintText;
    TextView mCancelText;
    TextView mAgreeText;

    public AgreementDialog(Context context) {
        super(context, R.style.AgreementDialog);
        this.context = context;
    }

    public AgreementDialog(Context context, onDialogClickListener onDialogClickListener) {
        super(context, R.style.AgreementDialog);
        this.context = context;
        this.mOnDialogClickListener = onDialogClickListener;
    }

    public onDialogClickListener getOnDialogClickListener() {
        return this.mOnDialogClickListener;
    }

    public void setOnDialogClickListener(onDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(context, R.layout.service_agreement, null);
        this.mHintText = contentView.findViewById(R.id.sa_content);
        this.mCancelText = contentView.findViewById(R.id.sa_disagree);
        this.mAgreeText = contentView.findViewById(R.id.sa_agree);
        // Back press and outside touches are blocked, so the dialog only closes through one of the
        // two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setContentView(contentView);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // WRAP_CONTENT lets the inflated layout decide the dialog size rather than the window's
        // default width.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        // saveStatus is read once here at creation, so changing it later through setButtonText
        // neither adds nor removes the links.
        if (this.saveStatus) {
            initTextView();
        }
        this.mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining clears the flag even when saveStatus is false.
                SpUtils.getInstance().putBoolean("is_confirm_user_agreement", false);
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onCancel();
                }
                dismiss();
            }
        });
        this.mAgreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With saveStatus false nothing is stored, but the listener is still notified and
                // the dialog still closes.
                if (saveStatus) {
                    SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
                }
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * The span offsets below are fixed character indices into this literal, so any edit to the
     * text before the bracketed titles shifts them and the links would cover the wrong characters.
     */
    private void initTextView() {
        context.getResources().getString(R.string.app_name);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("亲爱的用户，欢迎使用本软件!为了保护您的隐私和个人信息，在您使用本软件前请认真阅读《用户协议》以及《隐私政策》。我们将严格遵守您同意的各项条款，特向您说明如下:\n1.为向您提供软件使用的基本功能，我们会收集、使用必要的信息;\n2.基于您的明示授权，我们可能会获取您的定位权限(定位到您所在的当前位置)、存储权限(读取保存您的位置信息)、摄像头和拍照权限(意见反馈上传照片拍取照片)等信息,您有权拒绝或取消授权;\n3.我们会采取世界先进的安全措施保护您的信息安全。");
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Both links open the same in-app browser activity, passing the page address under
                // "URL" and the page title under "name".
                Intent intent = new Intent(context, BrowserUsActivity.class);
                intent.putExtra("URL", "https://docs.example/hl/jltq/privacy_policy.html");
                intent.putExtra("name", "隐私政策");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // Underlines are suppressed here; the color comes from the ForegroundColorSpans
                // added further down.
                textPaint.setUnderlineText(false);
            }
        };
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BrowserUsActivity.class);
                intent.putExtra("URL", "https://docs.example/hl/jltq/user_agreeme.html");
                intent.putExtra("name", "用户协议");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setUnderlineText(false);
            }
        };
        // 49..55 covers 《隐私政策》, 41..47 covers 《用户协议》
        spannableStringBuilder.setSpan(privacySpan, 49, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(agreementSpan, 41, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.mHintText.setText(spannableStringBuilder);
        // Both links get the same orange color, each from its own span object.
        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#ff6222"));
        ForegroundColorSpan agreementColorSpan = new ForegroundColorSpan(Color.parseColor("#ff6222"));
        spannableStringBuilder.setSpan(privacyColorSpan, 49, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(agreementColorSpan, 41, 47, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.mHintText.setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight hides the default background drawn behind a pressed link.
        this.mHintText.setHighlightColor(Color.parseColor("#00000000"));
        // Setting the text again makes the TextView show the builder with the color spans as well
        // as the click spans.
        this.mHintText.setText(spannableStringBuilder);
    }

    /**
     * Must be called only after onCreate, because the three views are bound there and are null
     * before. hintStr replaces the spanned hint with plain text, which drops both links and their
     * colors. saveStatus here only changes whether the agree button stores acceptance.
     */
    public void setButtonText(String cancelText, String agreeText, boolean saveStatus, String hintStr) {
        this.mCancelText.setText(cancelText);
        this.mAgreeText.setText(agreeText);
        this.saveStatus = saveStatus;
        this.mHintText.setText(hintStr);
    }

    /**
     * Either callback runs before dismiss(), and it is skipped when no listener has been set.
     */
    public interface onDialogClickListener {
        void onCancel();

        void onConfirm();
    }
}
