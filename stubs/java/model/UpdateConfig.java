// Stand-in for the update dialog library's update settings: holds the values the app sets.
package model;

public class UpdateConfig {
    /**
     * Stored only: nothing here posts a notification, unlike the library's download notification.
     */
    private boolean showNotification;
    private String serverVersionName;
    private boolean alwaysShowDownLoadDialog;

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public String getServerVersionName() {
        return serverVersionName;
    }

    public void setServerVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
    }

    public boolean isAlwaysShowDownLoadDialog() {
        return alwaysShowDownLoadDialog;
    }

    public void setAlwaysShowDownLoadDialog(boolean alwaysShowDownLoadDialog) {
        this.alwaysShowDownLoadDialog = alwaysShowDownLoadDialog;
    }
}
