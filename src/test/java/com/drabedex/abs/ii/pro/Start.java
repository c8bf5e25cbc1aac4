/*
 * Starts the app as its launcher would and captures the first screen. The licensing intent is
 * bound to the binder of RefusingLicensingService, and the activity named by the launch intent is
 * built. The main looper is then drained. The visible texts of the activity and of any showing
 * dialog are printed, and both are drawn into target/start.png.
 */
package com.drabedex.abs.ii.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * README's start command (not a test): starts the app as Android would (the manifest's
 * Application, then its launcher activity), prints the visible texts of the screen that opens and
 * saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The store's licensing host, which the licence check binds, is the refusing stand-in.
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.licensing.ILicensingService").setPackage("com.android.vending"),
                new android.content.ComponentName("com.android.vending", "licensing"),
                Robolectric.setupService(com.android.vending.licensing.RefusingLicensingService.class).onBind(null));
        // The activity class comes from the manifest's launcher entry, not from a fixed class. If
        // no launcher is declared, the intent is null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        System.out.println("Application: " + app.getClass().getName() + ", launcher: " + launcher.getName());
        Activity activity = (Activity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        // Runs work the activity posted to the main thread during startup, such as showing a
        // dialog. Without this, ShadowDialog would not see that dialog yet.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it is showing. A dismissed dialog leaves
        // top null, and the screen is captured alone.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        printTexts(screen);
        if (top != null)
            printTexts(top);

        // Math.max(1, …) keeps a zero width or height from reaching createBitmap, which rejects
        // it.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != null) {
            // Centres the dialog window over the activity. For example, a 1080x1920 screen and a
            // 900x600 dialog shift the canvas by 90 and 660.
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE hides its whole
     * subtree, even children that are marked visible.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
