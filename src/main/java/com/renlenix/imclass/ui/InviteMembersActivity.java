/*
 * Shows a class number and a share link built from it, and lets the user copy that link to the
 * clipboard or leave the screen. The classNumber extra must be supplied when the screen is opened,
 * because initLayout builds the link from it and the copy action reuses the stored result.
 */
package com.renlenix.imclass.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.data.http.base.util.Toaster;
import com.renlenix.imclass.R;
import com.renlenix.imclass.base.BaseActivity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_invite_members)
public class InviteMembersActivity extends BaseActivity {
    @ViewById(R.id.tv_class_number)
    TextView mClassNumber;
    @ViewById(R.id.tv_class_link)
    TextView mClassLink;

    @Extra
    String classNumber;

    private String classLink;

    @Override
    protected void initComponent() {
    }

    @Override
    protected void initLayout() {
        classLink = "https://www.lessons.example/".replace("https://", "") + classNumber;
        mClassNumber.setText(classNumber);
        mClassLink.setText(classLink);
    }

    @Override
    protected void initData() {

    }

    @Click({R.id.img_back, R.id.rtv_copy_link})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rtv_copy_link:
                // Copies the same string shown in the link label, then confirms with a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", classLink);
                cm.setPrimaryClip(mClipData);
                Toaster.showNative("复制成功");
                break;
        }
    }
}
