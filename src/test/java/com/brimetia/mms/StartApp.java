/*
 * Runs MessageSettingActivity through Robolectric's full create-to-resume setup and advances the
 * paused main looper so delayed work fills the screen. It then prints each list entry and the
 * banner text, draws the decor view into a bitmap and saves it as a PNG. Native graphics mode is
 * what lets that drawing produce real pixels.
 */
package com.brimetia.mms;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimetia.mms.ui.ios.My;
import com.brimetia.mms.ui.iosactivity.MessageSettingActivity;
import com.crazystudio.mms.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the settings screen as the launcher does, lets its timers run, prints what it shows and
 * writes target/setting-screen.png. Run it alone (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class).setup().get();
        // Delayed posts run only when the looper is idled; 1500 ms goes past the 1200 ms by which
        // MessageSettingActivityTest finds every group shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        System.out.println("Title: " + activity.getTitle());
        ViewGroup container = (ViewGroup) activity.findViewById(My.R.id.linearContainer);
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Plain TextView children are printed in parentheses; any other child is a row whose
            // body_text view supplies the printed line.
            if (child instanceof TextView) {
                System.out.println("    (" + ((TextView) child).getText() + ")");
            } else {
                System.out.println("  " + ((TextView) child.findViewById(My.R.id.body_text)).getText());
            }
        }
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.mainLayout);
        // The banner counts as shown only when it is visible and holds a child, so an empty or
        // hidden layout prints none.
        boolean shown = banner.getVisibility() == View.VISIBLE && banner.getChildCount() > 0;
        System.out.println("Banner: " + (shown ? ((TextView) banner.getChildAt(0)).getText() : "none"));

        View decor = activity.getWindow().getDecorView();
        // Width and height come from the layout pass done during setup, and createBitmap rejects a
        // zero size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/setting-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/setting-screen.png");
    }
}
