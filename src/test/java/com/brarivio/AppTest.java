/*
 * Shares one backend Server among all tests in the JVM, starting it in the first @Before, and
 * gives subclasses helpers that act on screens as a user would: typing and clicking by view id,
 * starting activities through Robolectric, and waiting. All the waits go through await, which
 * alternates running the main looper with short sleeps until a condition holds, because backend
 * answers arrive on other threads. Tests and the backend share the same Store objects, so tests
 * read or change users directly and see the app's effects on them.
 */
package com.brarivio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Server;
import backend.User;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * Base of the tests: the backend replacement runs in this JVM on a free loopback port and the app's
 * base URL points at it; helpers sign a user in, start screens and wait for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so it outlives each test instance and is created only once per JVM.
     */
    protected static Server server;
    private static int phones;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new Server(0, "stubs/server/data.json");
            // The property is set before any screen starts, so the app sends every request to this
            // server.
            System.setProperty("brarivio.server", server.baseUrl());
        }
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        // Example: the 3rd call at a nanoTime ending in 457 gives 13800000000 + 3 + 457000 =
        // 13800457003.
        return String.valueOf(13800000000L + (++phones) + 1000L * (System.nanoTime() % 1000));
    }

    /** A registered user, signed in as login does (prefs "guoerInfo"). */
    protected User signIn() {
        // The login password "pass123" and pay password "666666" are the values the tests type
        // back in.
        User user = server.store.signIn(server.store.newUser(newPhone(), "pass123", "666666", null));
        // commit writes synchronously, so the next screen started reads these values.
        prefs().edit().putString("id", user.id).putString("appuser_id", user.appuser_id)
                .putString("token", user.token).putString("phone", user.phone).commit();
        return user;
    }

    protected static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("guoerInfo", Context.MODE_PRIVATE);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (answers come from other threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is ten seconds of wall time; the looper is idled on each pass so that
        // posted callbacks run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The short sleep gives other threads time to deliver their answer.
            Thread.sleep(20);
        }
        // fail throws an AssertionError, which versionDialog catches to mean that nothing
        // happened.
        fail("timed out");
    }

    /** Waits for the next custom toast and returns its text. */
    protected static String awaitToast() throws Exception {
        // Counting the toasts shown, rather than looking at the latest one, keeps an earlier toast
        // with the same text from matching.
        int before = ShadowToast.shownToastCount();
        await(() -> ShadowToast.shownToastCount() > before);
        return toastText();
    }

    protected static String toastText() {
        // Only toasts whose custom view holds nam_tos can be read; a plain text toast has no such
        // view.
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.nam_tos)).getText().toString();
    }

    /** The body of a page this machine serves. */
    protected static String get(String url) throws Exception {
        // The \A delimiter makes the whole stream one token; an empty body would make next throw.
        try (InputStream in = new URL(url).openStream(); Scanner all = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return all.next();
        }
    }

    /** The next call of this endpoint is refused with code "1", as a server in trouble answers. */
    @SuppressWarnings("unchecked")
    protected static void failNext(String path) throws Exception {
        Field field = Server.class.getDeclaredField("endpoints");
        field.setAccessible(true);
        Map<String, Server.Endpoint> endpoints = (Map<String, Server.Endpoint>) field.get(server);
        Server.Endpoint real = endpoints.get(path);
        // The replacement restores the real endpoint before refusing, so only one call fails.
        endpoints.put(path, call -> {
            endpoints.put(path, real);
            throw new Server.Refused("服务器繁忙");
        });
    }

    protected static Intent awaitStarted(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda hand out the intent it took, since
        // getNextStartedActivity removes it from the queue.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next activity started from outside an activity (a receiver). */
    protected static Intent awaitAppStarted() throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The view with this id that is on screen, else findViewById's: the main screen's hidden tabs
     * hold views with the same ids.
     */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Activity activity, int id) {
        View shown = shown(activity.getWindow().getDecorView(), id);
        return (V) (shown != null ? shown : activity.findViewById(id));
    }

    private static View shown(View view, int id) {
        // An invisible or gone view hides its whole subtree, so the views of a hidden tab are
        // skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    protected static String started(Intent intent) {
        // Works only for intents with an explicit component; getComponent is null otherwise.
        return intent.getComponent().getClassName();
    }

    /**
     * setText also runs the field's text watchers, which the exchange screen's live money figure
     * relies on.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) view(activity, id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        view(activity, id).performClick();
    }
}
