/*
 * Builds CitySelectorActivity under Robolectric with both location permissions already granted,
 * then idles the main looper so posted work has run. It then walks the decor view depth-first,
 * printing the text of each visible TextView. Finally it draws the decor view into an ARGB_8888
 * bitmap and writes it as a PNG under target/screens.
 */
package com.example.appshell;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.appshell.module.searchstore.CitySelectorActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as the host would, location granted; prints the screen's texts and saves it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // The grant comes before buildActivity, so anything the activity checks while it is being
        // created already sees the permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        View root = Robolectric.buildActivity(CitySelectorActivity.class).setup().get().getWindow().getDecorView();
        // setup() runs create through resume; idling then runs work posted to the main looper, so
        // the printed texts and the picture include it.
        shadowOf(Looper.getMainLooper()).idle();
        print(root);
        // Uses the decor view's laid-out size; createBitmap throws if either side is 0. NATIVE
        // graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        // Quality 100 is ignored for PNG, which is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screens/city_selector.png"));
    }

    private static void print(View view) {
        // Checks only this view's own visibility, but returning here also skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        // Children are visited in index order; the instanceof test in the loop condition ends the
        // loop at once for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
