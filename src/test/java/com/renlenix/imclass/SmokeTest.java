package com.renlenix.imclass;

import com.renlenix.imclass.ui.SplashActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        SplashActivity_ a = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        assertNotNull(a.getWindow().getDecorView());
        System.out.println("APP " + a.getApplication().getClass());
    }
}
