package com.data.http.data.event;

/**
 * Posted when the server says the session is no longer valid and the user must sign in again.
 */
public class LogoutEvent {

    private final boolean mLogout;

    public LogoutEvent(boolean logout) {
        mLogout = logout;
    }

    public boolean isLogout() {
        return mLogout;
    }
}
