package com.belvodex.ths.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvodex.ths.base.manager.ProviderLookup;
import com.belvodex.ths.base.utils.SharedPrefsUtils;
import com.belvodex.ths.launch.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** First start: the consent dialog, then the SDKs start and the main screen opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void consentLeadsToTheMainScreen() {
        AppDriver.startServer();
        AppDriver driver = new AppDriver().launch();
        driver.step("click:cb_check");
        driver.step("click:dialog_left_tv");
        driver.settle(8000);
        assertEquals("com.belvodex.ths.YSActivity", driver.top().getClass().getName());
        assertFalse(SharedPrefsUtils.getBoolean("is_first", true));
        assertTrue(SharedPrefsUtils.getString("user_id", "").startsWith("Tmp_"));
        // the route tables are registered: the network service resolves by its path
        assertNotNull(ProviderLookup.getProviderByPath("/network/network_service"));
    }
}
