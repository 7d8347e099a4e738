// Stand-in for the update dialog library's button listener.
package listener;

public interface OnBtnClickListener {
    boolean onClick();
}
