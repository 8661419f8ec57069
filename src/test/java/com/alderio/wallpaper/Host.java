package com.alderio.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.ThreadPoolExecutor;

/** Starts the app as a user does and lets its main looper and background work run. */
final class Host {
    private Host() {
    }

    /** Builds the launcher activity that the manifest names, from its launch intent. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launch intent, so the tests follow whichever activity is the
        // launcher.
        return build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Builds the activity that {@code from} started last, from the intent it started it with. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity consumes the intent, so a second follow for the same start gets
        // null and fails.
        return (ActivityController<T>) build(shadowOf(from).getNextStartedActivity());
    }

    private static ActivityController<? extends Activity> build(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the main looper and the background tasks that it starts until both are idle. */
    static void settle() throws InterruptedException {
        // The cast is needed to read the pool's active count and queue.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // At most 500 rounds of 10 ms, about 5 s. If work is still running after that, it returns
        // anyway and the assertions report the stall.
        for (int i = 0; i < 500; i++) {
            main.idle();
            // All three are checked after idling, because a background task can post to the main
            // looper and the main looper can start more tasks.
            if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && main.isIdle()) {
                return;
            }
            Thread.sleep(10);
        }
    }

    /** The app's preferences, named by the string resource departing. */
    static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // The file name comes from the string resource, so renaming it needs no test change.
        return app.getSharedPreferences(app.getString(R.string.departing), Context.MODE_PRIVATE);
    }

    static File database() {
        // The path comes from the firebase.database.file system property. If the property is
        // unset, new File throws.
        return new File(System.getProperty("firebase.database.file"));
    }

    /** The top left pixel of a drawable resource, and of what an image view shows. */
    static int pixel(int drawableRes) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableRes)
                .getPixel(0, 0);
    }

    static int pixel(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Forgets what the ads and the database kept from an earlier test. */
    static void reset() throws IllegalAccessException {
        // Static fields outlive a single test, so load counts, the network and SDK state would
        // leak between tests.
        for (Class<?> type : new Class<?>[] {InterstitialAds.class, IronSource.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    // int becomes 0, boolean false, anything else null. A static long or other
                    // primitive field would make set throw IllegalArgumentException.
                    field.set(null, field.getType() == int.class ? (Object) 0
                            : field.getType() == boolean.class ? (Object) false : null);
                }
            }
        }
        // Deleting a missing file just returns false.
        database().delete();
    }
}
