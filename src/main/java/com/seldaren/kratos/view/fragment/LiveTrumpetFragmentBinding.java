/*
 * Binds the trumpet fragment's views for ButterKnife and releases them again. The constructor
 * resolves fourteen views by resource id from the source and stores each in a field on the target:
 * the header bar, count labels, send and buy layouts, message input, pay button, count list, two
 * payment-method rows and the pay content area. unbind nulls all of them and then drops the
 * target. Construction and unbind each run once, in that order.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

/**
 * Generic over the fragment type, so a subclass of LiveTrumpetFragment can reuse this binding for
 * its inherited fields.
 */
public class LiveTrumpetFragmentBinding<T extends LiveTrumpetFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required and type-checked: a missing id or a view of the wrong class fails
     * binding, and the quoted field name is put into the error.
     */
    public LiveTrumpetFragmentBinding(T target, Finder finder, Object source) {
        this.target = target;
        // The title and the more-operation view both have to be NormalTypeFaceTextView in the
        // layout, not plain TextView.
        target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", NormalTypeFaceTextView.class);
        target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
        target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
        target.tvTrumpetCount = finder.findRequiredViewAsType(source, R.id.tv_trumpet_count, "field 'tvTrumpetCount'", TextView.class);
        target.tvMessageCount = finder.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
        // llBuyTrumpetLayout is checked as a RelativeLayout despite its prefix; the layout must
        // declare that class at this id.
        target.llBuyTrumpetLayout = finder.findRequiredViewAsType(source, R.id.ll_buy_trumpet_layout, "field 'llBuyTrumpetLayout'", RelativeLayout.class);
        target.llSendMessageLayout = finder.findRequiredViewAsType(source, R.id.ll_send_message_layout, "field 'llSendMessageLayout'", LinearLayout.class);
        target.etMessageText = finder.findRequiredViewAsType(source, R.id.et_message_text, "field 'etMessageText'", EditText.class);
        target.tvSendMessage = finder.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        target.tvGoPay = finder.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
        target.rcvTrumpetCount = finder.findRequiredViewAsType(source, R.id.rcv_trumpet_count, "field 'rcvTrumpetCount'", RecyclerView.class);
        target.weixinBuy = finder.findRequiredViewAsType(source, R.id.weixin_buy, "field 'weixinBuy'", LinearLayout.class);
        target.aliBuy = finder.findRequiredViewAsType(source, R.id.ali_buy, "field 'aliBuy'", LinearLayout.class);
        // mPayContent is filled from the pay_content id, so the field name and the resource name
        // differ.
        target.mPayContent = finder.findRequiredViewAsType(source, R.id.pay_content, "field 'mPayContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind; target is null once the first one has finished.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.headerBarTitleText = null;
        target.backIcon = null;
        target.headerBarMoreOperation = null;
        target.tvTrumpetCount = null;
        target.tvMessageCount = null;
        target.llBuyTrumpetLayout = null;
        target.llSendMessageLayout = null;
        target.etMessageText = null;
        target.tvSendMessage = null;
        target.tvGoPay = null;
        target.rcvTrumpetCount = null;
        target.weixinBuy = null;
        target.aliBuy = null;
        target.mPayContent = null;
        // Cleared after the view fields so that a repeated unbind hits the guard above.
        this.target = null;
    }
}
