/*
 * Shows a static charge instructions screen whose back area finishes the activity. The three
 * BaseActivity init hooks are left empty, so nothing is loaded or bound.
 */
package com.renlenix.imclass.ui;

import com.renlenix.imclass.R;
import com.renlenix.imclass.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_charge_instructions)
public class ChargeInstructionsActivity extends BaseActivity {
    @Override
    protected void initComponent() {

    }

    @Override
    protected void initLayout() {
    }

    @Override
    protected void initData() {

    }

    @Click(R.id.rl_back)
    public void onViewClick() {
        finish();
    }
}
