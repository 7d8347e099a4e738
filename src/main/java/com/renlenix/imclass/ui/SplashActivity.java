/*
 * Runs the launch screen. It first asks the update presenter for the newest version, and the reply
 * decides the path. A newer, flagged version opens a custom UpdateAppUtils dialog whose prompt and
 * progress views swap as the download runs. Otherwise the app moves to JoinRoomActivity_ after two
 * seconds, either at once when the stored agreement flag is set or after the user accepts the
 * agreement dialog. For logged-in users it also attaches socket listeners that log connect and
 * connect-error events.
 */
package com.renlenix.imclass.ui;

import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.data.http.base.util.SPUtils;
import com.data.http.base.util.StringUtils;
import com.data.http.data.http.imclassbean.UpdateBean;
import com.data.http.data.service.SocketService;
import com.data.http.data.user.UserService;
import com.gyf.immersionbar.ImmersionBar;
import com.renlenix.imclass.R;
import com.renlenix.imclass.base.BaseActivity;
import com.renlenix.imclass.di.component.DaggerActivityComponent;
import com.renlenix.imclass.di.contract.IUpdateContract;
import com.renlenix.imclass.di.module.GourdModule;
import com.renlenix.imclass.dialog.AgreementDialog;

import io.socket.emitter.Emitter;

import javax.inject.Inject;

import listener.OnBtnClickListener;
import listener.OnInitUiListener;
import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import org.androidannotations.annotations.EActivity;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import update.UpdateAppUtils;

@EActivity(R.layout.activity_splash)
public class SplashActivity extends BaseActivity implements IUpdateContract.IView {
   
   @Inject
   IUpdateContract.IPresenter iPresenter;
   
   @Inject
   UserService userService;
   
   @Inject
   SocketService socketService;
   
   private boolean isBack = true;   //协议弹窗显示期间屏蔽返回键
   
   @Override
   protected void initComponent() {
      // Injects iPresenter, userService and socketService with this activity as the update view;
      // initLayout calls iPresenter directly, so this injection has to have run before it.
      DaggerActivityComponent.builder()
              .appComponent(getAppComponent())
              .gourdModule(new GourdModule().UpdateView(this))
              .build()
              .inject(this);
   }
   
   @Override
   protected void initLayout() {
      //检查版本更新
      iPresenter.getNewVersion();
      initView();
   }
   
   @Override
   protected void initData() {
      // Only logged-in users get the listeners, and both only log; the userService null check
      // skips this when the field is null.
      if (userService != null && userService.isLogined()) {
         // connect
         socketService.getSocket().on("connect",
                 new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                       Log.e("mSocket", "----------EVENT_CONNECT--");
                    }
                 }).on("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
               // The cast expects the socket library to pass an Exception as the first argument of
               // connect_error.
               Exception err = (Exception) args[0];
               Log.e("mSocket", "----------EVENT_CONNECT_ERROR--" + err.getMessage());
            }
         });
      }
   }
   
   @Override
   public void SetBar() {
      ImmersionBar.with(this)
              .transparentStatusBar()  //透明状态栏，不写默认透明色
              .statusBarDarkFont(true)
              .init();
   }
   
   private void initView() {
      
   }
   
   @Override
   public void onBackPressed() {
      // isBack is false only from showing the agreement dialog until it is accepted, so back is
      // ignored then; at other times the default back behaviour runs.
      if (isBack) {
         super.onBackPressed();
      }
   }
   
   /**
    * Builds the agreement text with the two titles as links. Offsets come from the piece lengths:
    * with L = str1.length(), str2 and str4 are 13 characters each and str3 is 1. So the
    * user-agreement link covers [L, L+13) and the privacy link covers [L+14, L+27). Because every
    * offset is computed, editing a piece moves the ranges with it.
    */
   private SpannableStringBuilder getAgreementContent() {
      //内容
      SpannableStringBuilder style = new SpannableStringBuilder();
      String str1 = "欢迎使用“imclass”，我们非常重视用户隐私并遵守隐私相关法律法规。在您使用“imclass”服务之前，请仔细阅读\n";
      String str2 = "《imclass用户协议》";
      String str3 = "和";
      String str4 = "《imclass隐私政策》";
      String str5 = "，我们将严格按照您同意的各项条款使用您的个人信息，以便为您提供更好的服务。\n\n如您同意此政策，请点击“同意”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。";
      style.append(str1);
      style.append(str2);
      style.append(str3);
      style.append(str4);
      style.append(str5);
  
      ClickableSpan span1 = new ClickableSpan() {
         @Override
         public void onClick(View widget) {
            AgreementActivity_.intent(SplashActivity.this).start();
         }
      };
      ClickableSpan span2 = new ClickableSpan() {
         @Override
         public void onClick(View widget) {
            PrivacyActivity_.intent(SplashActivity.this).start();
         }
      };
      // EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges outside the span.
      style.setSpan(span1, str1.length(), str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      style.setSpan(span2, str1.length() + str2.length() + str3.length(), str1.length() + str2.length() + str3.length() + str4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // Two separate color span objects are needed, because setting the same span object again
      // moves it instead of adding a second range.
      ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#5194FF"));
      ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#5194FF"));
  
      style.setSpan(foregroundColorSpan1, str1.length(), str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      style.setSpan(foregroundColorSpan2, str1.length() + str2.length() + str3.length(), str1.length() + str2.length() + str3.length() + str4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return style;
   }
   
   @Override
   public void getNewVersionSuccess(UpdateBean bean) {
      // Shows the update dialog only when updateFlag is not "0" and the server version, with its
      // dots removed, is a larger integer than "1.1.0" read the same way, which is 110. For
      // example "1.2.0" gives 120 > 110 and opens the dialog, while "1.1.0" gives 110 and falls
      // through to the agreement path.
      if (!StringUtils.equals(bean.varsionInfo.updateFlag, "0") &&
              (Integer.parseInt(bean.varsionInfo.version.replace(".", "")) > Integer.parseInt("1.1.0".replace(".", "")))) {
         
         UiConfig uiConfig = new UiConfig();
         uiConfig.setUiType("CUSTOM");
         uiConfig.setCustomLayoutId(R.layout.dialog_update_app);
         
         UpdateConfig updateConfig = new UpdateConfig();
         updateConfig.setShowNotification(false);
         updateConfig.setServerVersionName(bean.varsionInfo.version);
         updateConfig.setAlwaysShowDownLoadDialog(true);
         
         // Arrays let the anonymous listeners set and read views found later, since captured
         // locals must be effectively final: the prompt view and the progress view.
         LinearLayout[] dialogLayout = new LinearLayout[2];
         TextView[] tvProgress = new TextView[1];
         ProgressBar[] updateProgressBar = new ProgressBar[1];
         UpdateAppUtils
                 .getInstance()
                 .apkUrl(bean.varsionInfo.downloadUrl)
                 .updateTitle(bean.varsionInfo.updateTitle)
                 .updateContent(bean.varsionInfo.versionDesc)
                 .uiConfig(uiConfig)
                 .updateConfig(updateConfig)
                 .setCancelBtnClickListener(new OnBtnClickListener() {           //点击不更新按钮
                    @Override
                    public boolean onClick() {
                       // Declining the update goes straight to JoinRoomActivity_ and closes the
                       // splash; the agreement check in the else branch is not reached on this
                       // path.
                       JoinRoomActivity_.intent(SplashActivity.this).start();
                       SplashActivity.this.finish();
                       return false;
                    }
                 })
                 .setOnInitUiListener(new OnInitUiListener() {
                    @Override
                    public void onInitUpdateUi(@Nullable View view, @NotNull UpdateConfig updateConfig, @NotNull UiConfig uiConfig) {
                       // updateFlag "2" hides the cancel button in the custom layout.
                       if (StringUtils.equals(bean.varsionInfo.updateFlag, "2")) {
                          view.findViewById(R.id.btn_update_cancel).setVisibility(View.GONE);
                       }
                       // The download callbacks read these array slots, so they depend on this
                       // callback having filled them first.
                       dialogLayout[0] = view.findViewById(R.id.ll_dialog_window);
                       dialogLayout[1] = view.findViewById(R.id.ll_update_progress_layout);
                       
                       tvProgress[0] = view.findViewById(R.id.tv_progress);
                       updateProgressBar[0] = view.findViewById(R.id.bar_update_progress);
                       // Opens on the prompt view. The download listener swaps to the progress
                       // view and back on finish or failure.
                       dialogLayout[0].setVisibility(View.VISIBLE);
                       dialogLayout[1].setVisibility(View.GONE);
                    }
                 })
                 .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {
                       dialogLayout[0].setVisibility(View.GONE);
                       dialogLayout[1].setVisibility(View.VISIBLE);
                       // Progress restarts at 0% each time a download begins, including a retry
                       // after an error.
                       tvProgress[0].setText("正在更新（0%）");
                       updateProgressBar[0].setProgress(0);
                    }
                     
                    @Override
                    public void onDownload(int i) {
                       // i is shown directly as the percentage; for example 42 gives "正在更新（42%）"
                       // and sets the bar to 42.
                       tvProgress[0].setText("正在更新（" + i + "%）");
                       updateProgressBar[0].setProgress(i);
                    }
                    @Override
                    public void onFinish() {
                       // Finish switches back to the prompt view, the same as an error does.
                       dialogLayout[0].setVisibility(View.VISIBLE);
                       dialogLayout[1].setVisibility(View.GONE);
                    }
                    @Override
                    public void onError(@NotNull Throwable throwable) {
                       // Back on the prompt, the update can be tried again.
                       dialogLayout[0].setVisibility(View.VISIBLE);
                       dialogLayout[1].setVisibility(View.GONE);
                    }
                 })
                 .update();
      } else {
         // The "isAgreement" flag is stored in SPUtils once the user accepts, so later launches
         // skip the dialog and go straight to the delayed start.
         boolean isAgreement = SPUtils.getInstance().getBoolean("isAgreement", false);
         if (isAgreement) {
            // Waits 2000 ms before opening JoinRoomActivity_ and finishing the splash.
            new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                  JoinRoomActivity_.intent(SplashActivity.this).start();
                  SplashActivity.this.finish();
               }
            }, 2000);
         } else {
            // Accepting stores the flag, re-enables back and continues after 2000 ms. Cancelling
            // closes the splash without storing anything, so the dialog appears again on the next
            // launch.
            new AgreementDialog(this, getAgreementContent()).builder()
                    .setCancelable(false)
                    .setEvent(new AgreementDialog.SelectorListener() {
                       @Override
                       public void determine() {
                          SPUtils.getInstance().put("isAgreement", true);
                          isBack = true;
                          new Handler().postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                JoinRoomActivity_.intent(SplashActivity.this).start();
                                SplashActivity.this.finish();
                             }
                          }, 2000);
                       }
         
                       @Override
                       public void cancel() {
                          SplashActivity.this.finish();
                       }
                    }).show();
            // Set right after show(), so back is blocked while the dialog is up; determine() sets
            // it back to true.
            isBack = false;
         }
      }
   }
   
   @Override
   public void getNewVersionFail() {
      
   }
}
