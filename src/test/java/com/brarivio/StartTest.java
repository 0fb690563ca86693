/*
 * Checks where the welcome screen goes with and without a signed-in user, and that each
 * main-screen tab shows exactly one fragment and colors its label. Each test signs in, or doesn't,
 * through the shared base class, then drives the main looper so fragment transactions and delayed
 * starts complete before asserting. The last test recreates the main activity to check that
 * restored tab fragments are reused rather than added again.
 */
package com.brarivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.brarivio.ui.activity.login.LoginActivity;
import com.brarivio.ui.activity.login.WlcomeActivity;
import com.brarivio.ui.fragment.FwuFragment;
import com.brarivio.ui.fragment.NewHomeFragment;
import com.brarivio.ui.fragment.QukuaiFragment;
import com.brarivio.ui.fragment.ShopFragment;
import com.brarivio.ui.fragment.UserinfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

/** The welcome screen and the five tabs of the main screen. */
public class StartTest extends AppTest {

    @Test
    public void welcomeOpensLoginWithoutStoredId() {
        WlcomeActivity welcome = start(WlcomeActivity.class);
        // The welcome screen waits about a second before choosing, so the looper is advanced by
        // that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeOpensMainWithStoredId() {
        signIn();
        WlcomeActivity welcome = start(WlcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsFragmentAndMarksItself() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class);
        // tabs, texts and fragments are parallel arrays: index i is one tab's button, label and
        // fragment class.
        int[] tabs = {R.id.ll_home, R.id.ll_msg, R.id.ll_qiuzhu, R.id.ll_fax, R.id.ll_my};
        int[] texts = {R.id.tv_home, R.id.tv_msg, R.id.tv_qizhu, R.id.tv_fax, R.id.tv_dianpu};
        Class<?>[] fragments = {NewHomeFragment.class, ShopFragment.class, QukuaiFragment.class, FwuFragment.class, UserinfoFragment.class};
        // The loop runs from the last tab to the first, so home is reached by switching from
        // another tab rather than as the first click.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(main, tabs[i]);
            // Idling runs the pending fragment transaction so visibility reflects the click.
            shadowOf(Looper.getMainLooper()).idle();
            int shown = 0;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // only the tabs count (the home tab's pager keeps its pages in its child manager)
                if (fragment.isVisible() && Arrays.asList(fragments).contains(fragment.getClass())) {
                    shown++;
                    assertEquals(fragments[i], fragment.getClass());
                }
            }
            assertEquals(1, shown);
            for (int j = 0; j < texts.length; j++) {
                // The chosen tab's label gets one color and all four others get the second,
                // checked after every click.
                assertEquals(i == j ? 0xffED4C44 : 0xff947271, ((TextView) main.findViewById(texts[j])).getCurrentTextColor());
            }
        }
    }

    /** After a rotation or process restore the restored tabs are switched, not covered by new ones. */
    @Test
    public void recreatedMainSwitchesItsRestoredTabs() throws Exception {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.ll_my);
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation restores the fragments that were added, home and the user tab, from saved
        // state.
        MainActivity main = controller.recreate().get();
        click(main, R.id.ll_my);
        shadowOf(Looper.getMainLooper()).idle();
        int tabs = 0;
        int shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only these two tab fragments were ever added, so only they are counted.
            if (fragment instanceof NewHomeFragment || fragment instanceof UserinfoFragment) {
                tabs++;
                shown += fragment.isVisible() ? 1 : 0;
            }
        }
        // Two means the click reused the restored user tab instead of adding another, and one
        // shown means the switch hid home.
        assertEquals(2, tabs);
        assertEquals(1, shown);
    }
}
