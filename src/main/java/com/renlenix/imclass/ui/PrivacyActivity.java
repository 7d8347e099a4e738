/*
 * Shows the privacy screen from the activity_privacy layout with a transparent status bar and dark
 * status-bar text. It loads no data and injects nothing, and the back image just closes the screen
 * with finish().
 */
package com.renlenix.imclass.ui;

import com.gyf.immersionbar.ImmersionBar;
import com.renlenix.imclass.R;
import com.renlenix.imclass.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_privacy)
public class PrivacyActivity extends BaseActivity {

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
      ImmersionBar.with(this)
              .transparentStatusBar()  //透明状态栏，不写默认透明色
              .statusBarDarkFont(true)
              .init();
   }
   
   @Click(R.id.img_back)
   public void onBack() {
      finish();
   }
}
