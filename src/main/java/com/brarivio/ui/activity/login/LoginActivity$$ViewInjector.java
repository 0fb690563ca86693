/*
 * Binds the login screen's views to the fields of a LoginActivity and routes their clicks back
 * into it. inject looks up each view id through the ButterKnife Finder on source, casts the view
 * to the field's widget type and stores it on target. For ten clickable ids it also attaches a
 * listener that passes the clicked view to target.onViewClicked, which tells the views apart by
 * id. reset undoes only the field assignments by setting each field to null. inject must run once
 * the layout is present in source, because every lookup is required.
 */
package com.brarivio.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarivio.R;

/**
 * Do not modify!
 * <p>
 * <p>
 * Do not modify!
 * <p>
 * <p>
 * Do not modify!
 */
public class LoginActivity$$ViewInjector {
    /**
     * Binds the views one field at a time. findRequiredView throws instead of returning null when
     * an id is absent. The quoted text names the field and, where one exists, the click method, so
     * the failure points to the binding that broke. Each cast assumes the layout declares the
     * matching widget type. A mismatch surfaces here as a ClassCastException rather than later
     * inside the activity.
     */
    public static void inject(ButterKnife.Finder finder, final com.brarivio.ui.activity.login.LoginActivity target, Object source) {
        // Reused for every clickable view, so the same instance is first cast into its field and
        // then given a listener.
        View view;
        view = finder.findRequiredView(source, R.id.logon_tv, "field 'logonTv' and method 'onViewClicked'");
        target.logonTv = (TextView) view;
        // The anonymous listener captures target, which is why that parameter is final. Each
        // clickable view gets its own listener object, but all of them call the same
        // onViewClicked.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
        target.rightTv = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // Input fields and containers are only stored and get no listener, so taps on them never
        // reach onViewClicked.
        target.etPhone = (EditText) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPsw = (EditText) finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
        view = finder.findRequiredView(source, R.id.comnit, "field 'comnit' and method 'onViewClicked'");
        target.comnit = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.llBotton = (LinearLayout) finder.findRequiredView(source, R.id.ll_botton, "field 'llBotton'");
        view = finder.findRequiredView(source, R.id.tv_wchat, "field 'tvWchat' and method 'onViewClicked'");
        target.tvWchat = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_QQ, "field 'tvQQ' and method 'onViewClicked'");
        target.tvQQ = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_taobao, "field 'tvTaobao' and method 'onViewClicked'");
        target.tvTaobao = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.llBootom = (LinearLayout) finder.findRequiredView(source, R.id.ll_bootom, "field 'llBootom'");
        target.loginll = (LinearLayout) finder.findRequiredView(source, R.id.loginll, "field 'loginll'");
        target.tvTetle = (TextView) finder.findRequiredView(source, R.id.tv_tetle, "field 'tvTetle'");
        target.etPhoneright = (EditText) finder.findRequiredView(source, R.id.et_phoneright, "field 'etPhoneright'");
        target.fgCode = (EditText) finder.findRequiredView(source, R.id.fg_code, "field 'fgCode'");
        // btGetAuthCode is bound both as a field and as a click source. The field lets the
        // activity's countdown relabel the button, and the click is what requests a code.
        view = finder.findRequiredView(source, R.id.bt_getAuthCode, "field 'btGetAuthCode' and method 'onViewClicked'");
        target.btGetAuthCode = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.rlPhone = (RelativeLayout) finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
        target.tvTetle2 = (TextView) finder.findRequiredView(source, R.id.tv_tetle2, "field 'tvTetle2'");
        target.etPswt = (EditText) finder.findRequiredView(source, R.id.et_pswt, "field 'etPswt'");
        target.tvTetle3 = (TextView) finder.findRequiredView(source, R.id.tv_tetle3, "field 'tvTetle3'");
        target.etPswt2 = (EditText) finder.findRequiredView(source, R.id.et_pswt2, "field 'etPswt2'");
        target.tvTetle4 = (TextView) finder.findRequiredView(source, R.id.tv_tetle4, "field 'tvTetle4'");
        target.etCode = (EditText) finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        // comnit and comnitRight both forward to onViewClicked. There the first leads to the login
        // checks and the second to the registration checks.
        view = finder.findRequiredView(source, R.id.comnit_right, "field 'comnitRight' and method 'onViewClicked'");
        target.comnitRight = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
        target.cbAgree = (CheckBox) finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
        target.tvAgreement = (TextView) finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
        target.rlAgree = (RelativeLayout) finder.findRequiredView(source, R.id.rl_agree, "field 'rlAgree'");
        target.rigshtll = (LinearLayout) finder.findRequiredView(source, R.id.rigshtll, "field 'rigshtll'");
        // Imzhangyan is the only ImageView bound here. Its click is the one that switches how
        // etPsw shows its text.
        view = finder.findRequiredView(source, R.id.Imzhangyan, "field 'Imzhangyan' and method 'onViewClicked'");
        target.Imzhangyan = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Clears all 29 view references so target no longer holds them. It only writes nulls:
     * listeners attached in inject stay on their views, and calling reset on a target that was
     * never injected changes nothing but the fields.
     */
    public static void reset(com.brarivio.ui.activity.login.LoginActivity target) {
        target.logonTv = null;
        target.rightTv = null;
        target.etPhone = null;
        target.etPsw = null;
        target.comnit = null;
        target.tvCode = null;
        target.llBotton = null;
        target.tvWchat = null;
        target.tvQQ = null;
        target.tvTaobao = null;
        target.llBootom = null;
        target.loginll = null;
        target.tvTetle = null;
        target.etPhoneright = null;
        target.fgCode = null;
        target.btGetAuthCode = null;
        target.rlPhone = null;
        target.tvTetle2 = null;
        target.etPswt = null;
        target.tvTetle3 = null;
        target.etPswt2 = null;
        target.tvTetle4 = null;
        target.etCode = null;
        target.comnitRight = null;
        target.cbAgree = null;
        target.tvAgreement = null;
        target.rlAgree = null;
        target.rigshtll = null;
        target.Imzhangyan = null;
    }
}
