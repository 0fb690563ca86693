/*
 * Starts the app's launcher activity as a phone would, follows each activity it starts until
 * nothing more opens, then prints the visible text of the final screen and saves a picture of it.
 * The main test resolves the launch intent, builds and follows activities through Robolectric's
 * main looper, then hands the final decor view to print and to a bitmap canvas. print walks the
 * view tree depth first and indents each level by two spaces.
 */
package com.brarivio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of the README's start command (not one of the tests): starts the manifest's
 * launcher activity as a phone does, follows the screens it opens, then prints what is on the
 * screen and saves it as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone extends AppTest {

    @Test
    public void start() throws Exception {
        // The launcher activity is looked up through the package manager from the manifest, so the
        // start follows whatever the manifest declares rather than a fixed class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded by name from the intent's component, and setup runs create, start
        // and resume so the screen is live.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Each pass gives the current screen two seconds of looper time, then takes the activity
        // it started, if any, as the next screen; the loop ends at the first screen that starts
        // nothing.
        for (Intent next; ; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            if ((next = shadowOf(screen).getNextStartedActivity()) == null) {
                break;
            }
            // The new screen gets the started intent, so extras passed between screens reach it.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // The decor view holds the whole window, title and content included, so both the printout
        // and the picture cover it.
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        print(root, "");
        // The bitmap takes the decor view's laid-out size, which depends on the native graphics
        // mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the picture lands in target only when
        // the run starts from the project root.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    /**
     * Prints one line per text view with text or a hint, nesting each child two spaces deeper than
     * its parent.
     */
    private static void print(View view, String indent) {
        // A view that is not visible is skipped with all its children, so hidden or gone parts of
        // a screen never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text wins over the hint; the hint prints in parentheses only when the text is empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + " (" + ((TextView) view).getHint() + ")");
        }
        // Only view groups recurse; children are visited in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
