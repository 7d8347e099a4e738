package com.data.http.data.event;

import com.data.http.data.exception.LiveLoginOverdueException;

/**
 * Posted when a request fails because the login has expired.
 */
public class LoginOverdueEvent {

    private final LiveLoginOverdueException mException;

    public LoginOverdueEvent(LiveLoginOverdueException exception) {
        mException = exception;
    }

    public LiveLoginOverdueException getException() {
        return mException;
    }
}
