/*
 * Keeps a static handle to the application and its context, starts MobSDK, and watches the
 * activity lifecycle so it can offer a search for clipboard text when the app comes to the
 * foreground. A count of started activities detects the step from zero to one. At that step the
 * first clipboard item is read and shown in a prompt dialog, and the clipboard is replaced by an
 * empty clip. Confirming the prompt sends a "sousuo" broadcast that carries the text as "keyword"
 * to one explicit receiver. The screen getters cache the display metrics on first use.
 */
package com.brarivio;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mob.MobSDK;

/**
 *    Application
 */
public class Application extends MultiDexApplication {

    /**
     * Set in onCreate, so getInstance and getAppContext return null if they are called before the
     * application's onCreate runs.
     */
    private static Application instance;
    /**
     * Assigned in onCreate; showSearchPrompt reads the display metrics through it.
     */
    public static Context mContext;
    public static final boolean debug = false;
    /**
     * Filled by the first call to any screen getter, or by setDisplayMetrics; later calls reuse
     * the same object.
     */
    private DisplayMetrics displayMetrics = null;
    private SharedPreferences sp;
    public static Application getInstance() {
        return instance;
    }

    /**
     * 获取全局的Context
     */
    public static Context getAppContext() {
        // Returns the same object as getInstance, typed as Context.
        return instance;
    }


    @Override
public void onCreate() {
    super.onCreate();

    // Assigned first, so code run by the calls below can already reach the application through
    // getInstance.
    instance = this;
    //实例化sp
    mContext = getApplicationContext();
    sp = getSharedPreferences("guoerInfo", MODE_PRIVATE);
    MobSDK.init(this);
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
        // Started minus stopped activities, where 0 means nothing is visible. For example, A
        // starts (1), then B starts (2), then A stops (1): a switch inside the app never passes
        // through 0, so the clipboard is read only on a return from the background.
        private int activityCount;
        // The prompt for the copied text and that text: a prompt on an activity that is closing (the
        // welcome screen hands over after a second) is shown again on the activity started next.
        private Dialog prompt;
        private String copied;
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }
        @Override
        public void onActivityStarted(Activity activity) {
            activityCount++;
            // Reached only on the step from 0 to 1, because the check comes right after the
            // increment.
            if (activityCount == 1) {
                //此处可以做复制粘贴板操作
                String text = null;
                cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                try {
                    // A missing clip or a first item with no text throws here and is caught, which
                    // leaves text null and shows no prompt.
                    text = cm.getPrimaryClip().getItemAt(0).getText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty string counts as no text.
                if (text!=null&&!text.equals("")){
                    copied = text;
                    prompt = showSearchPrompt(activity, text);
                    // Overwrites the clipboard with empty plain text, so the next return to the
                    // foreground reads "" and shows no prompt.
                    ClipData clipdata = ClipData.newPlainText("", "");
                    cm.setPrimaryClip(clipdata);
                }

            } else if (prompt != null && prompt.isShowing() && prompt.getOwnerActivity().isFinishing()) {
                prompt.dismiss();
                prompt = showSearchPrompt(activity, copied);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Matches the increment in onActivityStarted.
            activityCount--;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    });

   }

    /**
     * Density from the cached metrics, for example 3.0 on a 480 dpi screen (dpi divided by 160).
     */
    public float getScreenDensity() {
        if (displayMetrics == null) {
            this.setDisplayMetrics(getResources().getDisplayMetrics());
        }

        return displayMetrics.density;
    }
   /**
    * Assigned in onActivityStarted each time the app enters the foreground.
    */
   ClipboardManager cm;
    /**
     * The caller keeps the returned dialog so it can check, dismiss or move it later.
     */
    public Dialog showSearchPrompt(Activity activity, String copiedText) {
        final Dialog dl;
        // The dialog is built on the activity that was started and keeps the application window
        // type, so it is shown in that activity's window: a system window type (the application
        // context needs one) is refused without the overlay permission.
        dl = new Dialog(activity, R.style.dialog);
        dl.setOwnerActivity(activity);
        View view = LayoutInflater.from(activity).inflate(
                R.layout.ipd_myrece, null);
        final TextView confirm = view.findViewById(R.id.commit);
        final TextView qx = view.findViewById(R.id.qchu);
        final TextView message = view.findViewById(R.id.tv_message2);
        message.setText(copiedText);
        // Only the two buttons or the back key close the prompt.
        dl.setCanceledOnTouchOutside(false);
        dl.setContentView(view);
        Window dialogWindow = dl.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // Width is 80% of the screen width, so 1080 px gives 864 px. The cast truncates any
        // fraction.
        lp.width = (int) (d.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
        dl.show();

        qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Closing only. The clipboard was already cleared, so the text is not offered
                // again.
                dl.dismiss();

            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
                Intent i = new Intent();
                i.setAction("sousuo");
                i.putExtra("keyword",copiedText);
                // The explicit component means only that receiver class in this package gets the
                // broadcast.
                i.setComponent(new ComponentName("com.brarivio", "com.brarivio.http.BroadcastReceiver.MyReceiverSousuo"));
                sendBroadcast(i);
            }
        });
        return dl;
    }

    public int getScreenHeight() {
        if (displayMetrics == null) {
            this.setDisplayMetrics(getResources().getDisplayMetrics());
        }

        return displayMetrics.heightPixels;
    }

    public int getScreenWidth() {
        if (displayMetrics == null) {
            this.setDisplayMetrics(getResources().getDisplayMetrics());
        }
        return displayMetrics.widthPixels;
    }


    /**
     * Replaces the cache; later getter calls return values from the given object.
     */
    public void setDisplayMetrics(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }
}
