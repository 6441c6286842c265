/*
 * Each engine command and query passes through the single instance that called start last. start
 * must run before any static entry point, since they all go through sInstance and its handler.
 * call_java packs the command into a Message whose what is the action type and whose Bundle holds
 * the text under "param", then queues it on a main-looper handler that forwards it to
 * onHandleMessage. call_java_ret_string skips the queue and answers on the caller's own thread.
 * The host activity's lifecycle events reach the abstract hooks through application-wide callbacks
 * that are filtered down to that one activity.
 */
package wj.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvabex.utils.UtilsManager;

import java.io.File;

/**
 * The bridge between the game engine and the platform. The engine calls the static entry points
 * call_java and call_java_ret_string; the current instance, set by start, answers them.
 */
public abstract class WJUtils {
    /**
     * The instance that called start most recently; a later start replaces it, so the static entry
     * points only ever reach the newest instance.
     */
    private static WJUtils sInstance;

    protected WJUtilsInterface activityInterface;
    /**
     * Made in start and bound to the main looper, so queued commands run on the UI thread whatever
     * thread sent them.
     */
    protected Handler handler;
    /**
     * Stays null until getAbsLayout first needs it, then lives as long as the activity's content.
     */
    private FrameLayout mAbsLayout;

    /**
     * The order matters: the instance, the handler and the callbacks are all in place before
     * onActivityCreate runs, so a subclass can already use getActivity, the handler and the static
     * entry points from that hook.
     */
    public void start(WJUtilsInterface activityInterface) {
        this.activityInterface = activityInterface;
        sInstance = this;
        // With the callback form, a false return from onHandleMessage makes Handler fall back to
        // its own handleMessage, which does nothing by default, so unknown commands are dropped
        // silently.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return onHandleMessage(msg);
            }
        });
        // The activity's lifecycle drives the lifecycle hooks.
        final Activity activity = getActivity();
        // These callbacks are registered on the Application and so hear about every activity; each
        // one compares against the captured host activity by reference.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
                if (a == activity) {
                    onActivityStart();
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) {
                    onActivityResume();
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    onActivityPause();
                }
            }

            @Override
            public void onActivityStopped(Activity a) {
                if (a == activity) {
                    onActivityStop();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    // Unregistering here keeps the Application from calling into this instance
                    // after its activity has gone, and onDestroy then drops any commands still
                    // queued.
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    onDestroy();
                }
            }
        });
        // onActivityCreated above is left empty, so the create hook runs exactly once, here at the
        // end of start.
        onActivityCreate();
    }

    public Activity getActivity() {
        return activityInterface.getActivity();
    }

    /**
     * A full-screen layer over the activity's content, made on first use; banners go here.
     */
    public FrameLayout getAbsLayout() {
        // The layer is built once and added with addContentView after the existing content, so it
        // draws above it and covers the whole content area.
        if (mAbsLayout == null) {
            mAbsLayout = new FrameLayout(getActivity());
            getActivity().addContentView(mAbsLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mAbsLayout;
    }

    /**
     * Called by the game: the command runs on the main thread through onHandleMessage.
     */
    public static void call_java(int actiontype, String param) {
        // obtainMessage takes a pooled Message already aimed at this handler with what set to
        // actiontype; a null param is stored as a null "param" value.
        Message msg = sInstance.handler.obtainMessage(actiontype);
        Bundle data = new Bundle();
        data.putString("param", param);
        msg.setData(data);
        // This only enqueues the message: call_java returns before the command runs, which is why
        // the tests call User.idle before checking its effect.
        sInstance.handler.sendMessage(msg);
    }

    /**
     * Called by the game: a query answered at once.
     */
    public static String call_java_ret_string(int actiontype, String param) {
        // Runs right away on the calling thread rather than through the handler, so overrides of
        // onHandleRetStringMessage get no main-thread guarantee.
        return sInstance.onHandleRetStringMessage(actiontype, param);
    }

    protected boolean onHandleMessage(Message msg) {
        // False marks the command as not handled.
        return false;
    }

    protected String onHandleRetStringMessage(int actiontype, String param) {
        // Null is the answer to any query that a subclass does not recognise.
        return null;
    }

    public void onDestroy() {
        // Passing null removes every queued message and callback on this handler, so commands sent
        // but not yet run never execute.
        handler.removeCallbacksAndMessages(null);
    }

    protected abstract void onActivityCreate();

    protected abstract void onActivityStart();

    protected abstract void onActivityResume();

    protected abstract void onActivityPause();

    protected abstract void onActivityStop();

    public abstract String getStoreName();

    public abstract String getPlatformName();

    protected abstract boolean canExitGame();

    public abstract void registerNotification();

    public abstract void registerIap();

    public abstract void unRegisterIap();

    public abstract void extractObbFile();

    protected abstract String getPlatformMoreGameUrl();

    protected abstract void requestIap(String productID);

    public static boolean isInternetConnected() {
        ConnectivityManager manager = (ConnectivityManager) UtilsManager.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and that case counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Opens a chooser of mail apps; null values are left out of the mail.
     */
    public static void sendMail(String[] mailto, String subject, String text, String attachment) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that accept mail messages.
        intent.setType("message/rfc822");
        if (mailto != null) {
            intent.putExtra(Intent.EXTRA_EMAIL, mailto);
        }
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        if (attachment != null) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(attachment)));
        }
        // The chooser has no title and is started from the current instance's activity, so start
        // must have run first.
        sInstance.getActivity().startActivity(Intent.createChooser(intent, null));
    }
}
