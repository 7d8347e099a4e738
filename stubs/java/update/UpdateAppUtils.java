// Stand-in for the app update dialog library: shows the app's own update layout in a Dialog on the
// current activity and downloads the APK into the app's files folder; no install step.
package update;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import listener.OnBtnClickListener;
import listener.OnInitUiListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateAppUtils {
    private static UpdateAppUtils instance;
    private static Application application;
    private static Activity currentActivity;

    private String apkUrl;
    private String updateTitle;
    private String updateContent;
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();
    private OnBtnClickListener cancelBtnClickListener;
    private OnInitUiListener onInitUiListener;
    private UpdateDownloadListener updateDownloadListener;

    public static synchronized UpdateAppUtils getInstance() {
        if (instance == null) {
            instance = new UpdateAppUtils();
        }
        return instance;
    }

    public static void init(Context context) {
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils setCancelBtnClickListener(OnBtnClickListener listener) {
        this.cancelBtnClickListener = listener;
        return this;
    }

    public UpdateAppUtils setOnInitUiListener(OnInitUiListener listener) {
        this.onInitUiListener = listener;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.updateDownloadListener = listener;
        return this;
    }

    public void update() {
        Activity activity = currentActivity;
        // Unlike the library, which falls back to its built-in simple layout, this stub shows
        // nothing unless an activity is resumed and a custom layout id is set, and it never reads
        // the UI type.
        if (activity == null || uiConfig == null || uiConfig.getCustomLayoutId() == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(uiConfig.getCustomLayoutId(), null);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        TextView title = findView(view, "tv_update_title");
        if (title != null) {
            title.setText(updateTitle);
        }
        TextView content = findView(view, "tv_update_content");
        if (content != null) {
            content.setText(updateContent);
        }
        View cancel = findView(view, "btn_update_cancel");
        if (cancel != null) {
            OnBtnClickListener cancelListener = cancelBtnClickListener;
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    // The boolean returned here is ignored and the dialog always closes, whereas
                    // in the library a true result stops its own cancel handling.
                    cancelListener.onClick();
                }
                dialog.dismiss();
            });
        }
        View sure = findView(view, "btn_update_sure");
        if (sure != null) {
            String url = apkUrl;
            UpdateDownloadListener listener = updateDownloadListener;
            Context context = activity.getApplicationContext();
            sure.setOnClickListener(v -> download(context, url, listener));
        }
        if (onInitUiListener != null) {
            onInitUiListener.onInitUpdateUi(view, updateConfig, uiConfig);
        }
        dialog.show();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T findView(View root, String name) {
        Context context = root.getContext();
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : (T) root.findViewById(id);
    }

    private static void download(Context context, String url, UpdateDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            main.post(() -> {
                if (listener != null) {
                    listener.onStart();
                }
            });
            HttpURLConnection connection = null;
            try {
                URL target = new URL(url);
                String path = target.getPath();
                String name = path.substring(path.lastIndexOf('/') + 1);
                if (name.isEmpty()) {
                    name = "update.apk";
                }
                // The APK always lands in the app's files folder, named after the URL's last path
                // segment, with no use of a save path or file name the way the library's update
                // config allows.
                File file = new File(context.getFilesDir(), name);
                connection = (HttpURLConnection) target.openConnection();
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int last = -1;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            int percent = (int) (done * 100 / total);
                            if (percent != last) {
                                last = percent;
                                main.post(() -> {
                                    if (listener != null) {
                                        listener.onDownload(percent);
                                    }
                                });
                            }
                        }
                    }
                }
                main.post(() -> {
                    if (listener != null) {
                        listener.onFinish();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onError(e);
                    }
                });
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
