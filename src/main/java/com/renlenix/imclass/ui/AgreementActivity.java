/*
 * Shows a static agreement screen with a transparent status bar and dark status icons. The back
 * area closes it, and the three init hooks from BaseActivity do nothing.
 */
package com.renlenix.imclass.ui;

import com.gyf.immersionbar.ImmersionBar;
import com.renlenix.imclass.R;
import com.renlenix.imclass.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_agreement)
public class AgreementActivity extends BaseActivity {
    @Override
    protected void initComponent() {

    }

    @Override
    protected void initLayout() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void SetBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
    }

    @Click(R.id.rl_back)
    public void onBack() {
        finish();
    }
}
