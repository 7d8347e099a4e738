/*
 * Lets the user pick a kind of classroom and opens MyClassRoomActivity_ with the RoomBean the
 * presenter returns. On each resume it asks the presenter for VIP info. If the VIP room time has
 * not passed, the pay markers are hidden; otherwise it asks for the consumption status, whose
 * reply sets the markers, the remaining-count text and isTemporaryVip. That flag decides whether
 * the video button creates a room at once or first shows the tip layout.
 */
package com.renlenix.imclass.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.data.http.base.ui.radius.RadiusTextView;
import com.data.http.base.util.StringUtils;
import com.data.http.data.http.imclassbean.ConsumptionStatusBean;
import com.data.http.data.http.imclassbean.RoomBean;
import com.data.http.data.http.imclassbean.VipInfoBean;
import com.google.gson.Gson;
import com.renlenix.imclass.R;
import com.renlenix.imclass.base.BaseActivity;
import com.renlenix.imclass.di.component.DaggerActivityComponent;
import com.renlenix.imclass.di.contract.ICreateClassContract;
import com.renlenix.imclass.di.module.GourdModule;

import javax.inject.Inject;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_select_class)
public class SelectClassActivity extends BaseActivity implements ICreateClassContract.IView {
   
   @Inject
   ICreateClassContract.IPresenter mCreateClassPresenter;
   
   @ViewById(R.id.tv_how_many)
   TextView mHowMany;
   
   @ViewById(R.id.ll_select_layout)
   LinearLayout mSelectLayout;
   
   @ViewById(R.id.ll_create_tip_layout)
   LinearLayout mCreateTipLayout;
   
   @ViewById(R.id.rtv_see_charge_instructions)
   RadiusTextView mSeeChargeInstructions;
   
   @ViewById(R.id.rtv_video_pay_logo)
   RadiusTextView mVideoPayLogo;
   
   @ViewById(R.id.rtv_audio_pay_logo)
   RadiusTextView mAudioPayLogo;
   
   /**
    * Becomes true only after a consumption status of "0"; any other status sets it back to false,
    * and a still-valid VIP time leaves it as it was, false at start.
    */
   private boolean isTemporaryVip = false;
   private String TemporaryVipNumber = "";
   
   @Override
   protected void initComponent() {
      // Injects mCreateClassPresenter with this activity as the view given to GourdModule; the
      // click handlers and callbacks below use that field.
      DaggerActivityComponent.builder()
              .appComponent(getAppComponent())
              .gourdModule(new GourdModule().CreateClassView(this))
              .build()
              .inject(this);
   }
   
   @Override
   protected void initLayout() {
      // Starts on the selection layout; img_back2 comes back here from the tip layout.
      mSelectLayout.setVisibility(View.VISIBLE);
      mCreateTipLayout.setVisibility(View.GONE);
   }
   
   @Override
   protected void onResume() {
      super.onResume();
      // Runs on each resume, so the VIP state and pay markers are refreshed after returning from
      // another screen such as ChargeInstructionsActivity_. The null check skips the request while
      // the presenter field is still null.
      if (mCreateClassPresenter != null) {
         mCreateClassPresenter.getUserVipInfo();
      }
   }
   
   @Override
   protected void initData() {
      
   }
   
   @Click({R.id.img_back, R.id.img_back2, R.id.rtv_create_video_class, R.id.rtv_create_free_class, R.id.rtv_create_pay_class, R.id.rtv_see_charge_instructions, R.id.rtv_create_audio_class})
   public void onViewClick(View view) {
      switch (view.getId()) {
         case R.id.img_back:
            finish();
            break;
         case R.id.img_back2:
            mSelectLayout.setVisibility(View.VISIBLE);
            mCreateTipLayout.setVisibility(View.GONE);
            break;
         case R.id.rtv_create_video_class:
            // With isTemporaryVip true the video button only switches to the tip layout and
            // creates nothing; otherwise it calls createRoom with the same arguments as the free
            // button.
            if (isTemporaryVip) {
               mSelectLayout.setVisibility(View.GONE);
               mCreateTipLayout.setVisibility(View.VISIBLE);
            } else {
               mCreateClassPresenter.createRoom("1", "off");
            }
            break;
         case R.id.rtv_create_free_class:
            mCreateClassPresenter.createRoom("1", "off");
            break;
         case R.id.rtv_create_pay_class:
            // Same first argument as the free and video buttons; only the second argument, "on",
            // differs. The audio button passes "3" instead.
            mCreateClassPresenter.createRoom("1", "on");
            break;
         case R.id.rtv_create_audio_class:
            mCreateClassPresenter.createRoom("3", "off");
            break;
         case R.id.rtv_see_charge_instructions:
            ChargeInstructionsActivity_.intent(this).start();
            break;
         default:
            break;
      }
   }
   
   @Override
   public void onGetConsumptionStatusSuccess(ConsumptionStatusBean bean) {
      Log.e("Consumption_status", new Gson().toJson(bean));
      if (bean != null) {
         // Status "0" hides all three pay markers and marks the user as a temporary VIP.
         if (bean.status.equals("0")) {
            mVideoPayLogo.setVisibility(View.GONE);
            mAudioPayLogo.setVisibility(View.GONE);
            mSeeChargeInstructions.setVisibility(View.GONE);
            isTemporaryVip = true;
         } else {
            // For any other status the markers are hidden only when number is a non-empty integer
            // above zero; for example "3" hides them, while "" or "0" shows them.
            if (!StringUtils.isEmpty(bean.number) && (Integer.parseInt(bean.number) > 0)) {
               mVideoPayLogo.setVisibility(View.GONE);
               mAudioPayLogo.setVisibility(View.GONE);
               mSeeChargeInstructions.setVisibility(View.GONE);
            } else {
               mVideoPayLogo.setVisibility(View.VISIBLE);
               mAudioPayLogo.setVisibility(View.VISIBLE);
               mSeeChargeInstructions.setVisibility(View.VISIBLE);
            }
            isTemporaryVip = false;
         }
         TemporaryVipNumber = bean.number;
         // bean.number is inserted as given, so "3" puts 3 into the sentence; the text is set
         // whether the markers are shown or hidden.
         mHowMany.setText("您当前剩余开课次数为" + bean.number + "次，是否创\n建付费版本？\n\n使用次包开课后3小时内可以无限制\n创建教室。");
      }
   }
   
   @Override
   public void onGetConsumptionStatusFail(int code) {
      
   }
   
   @Override
   public void onCreateRoomSuccess(RoomBean bean) {
      Log.e("wwwwwwww", new Gson().toJson(bean));
      // Both successful create callbacks open the classroom screen with the returned RoomBean; the
      // fail callbacks leave this screen unchanged.
      MyClassRoomActivity_.intent(this).bean(bean).start();
   }
   
   @Override
   public void onCreateRoomFail(int code) {
      
   }
   
   @Override
   public void onCreateAgoraRoomSuccess(RoomBean bean) {
      MyClassRoomActivity_.intent(this).bean(bean).start();
   }
   
   @Override
   public void onCreateAgoraRoomFail(int code) {
      
   }
   
   @Override
   public void onGetUserVipInfoSuccess(VipInfoBean bean) {
      Log.e("VipInfo_vipRoomTime", bean.vipUserInfo.vipRoomTime);
      // vipRoomTime is read as epoch milliseconds and compared with the current clock. A time
      // still in the future hides the pay markers and skips the consumption request; an expired
      // one asks for consumption status, whose callback sets the markers and isTemporaryVip.
      if (Long.parseLong(bean.vipUserInfo.vipRoomTime) > System.currentTimeMillis()) {
         mVideoPayLogo.setVisibility(View.GONE);
         mAudioPayLogo.setVisibility(View.GONE);
         mSeeChargeInstructions.setVisibility(View.GONE);
      } else {
         mCreateClassPresenter.getConsumptionStatus();
      }
   }
   
   @Override
   public void onGetUserVipInfoFail(int code) {
      
   }
}
