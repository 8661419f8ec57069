package com.alderio.wallpaper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app the way a user does: the launcher activity of the manifest, under Robolectric.
 * Run with {@code mvn -q test -Dtest=Start}; prints the screen's visible views and draws the window
 * into target/screen.png. Not a test: surefire's default patterns leave it out of {@code mvn test}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // createBitmap below throws when the width or height is zero, so the decor view must have
        // been laid out by the time this returns.
        Activity activity = Host.launch().get();
        Host.settle();
        View root = activity.getWindow().getDecorView();
        print(root, "");
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // A relative path, resolved against the working directory; opening fails if target/ does
        // not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drew the screen into target/screen.png");
    }

    private static void print(View view, String indent) {
        // A view that is not shown makes its whole subtree not shown, so returning here skips the
        // subtree.
        if (!view.isShown()) {
            return;
        }
        // NO_ID is -1, and every other negative id is skipped too, so only non-negative ids reach
        // getResourceEntryName.
        String id = view.getId() == View.NO_ID || view.getId() < 0 ? ""
                : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
