/*
 * Runs as a test but checks nothing. It walks the decor view depth first, printing only views
 * whose ids belong to this app, then draws the whole window into a bitmap. NATIVE graphics mode
 * makes Robolectric render real pixels, so the picture shows the screen.
 */
package alvafen.pipe_diameter_calculator_free;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: opens main as a user would, prints each shown view's id and text, saves the screen as target/main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // A second lets posted events, such as the ad's failure, run before the views are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        print(screen);
        // The decor view must already have a laid-out size; createBitmap refuses a width or height
        // of 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as target/main.png");
    }

    private static void print(View view) {
        // id > 0 skips views without an id, and the package check skips framework views such as
        // the content frame; isShown also needs every ancestor visible.
        if (view.getId() > 0 && view.isShown()
                && view.getResources().getResourcePackageName(view.getId()).equals(view.getContext().getPackageName())) {
            String text = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\"" : "";
            // A Spinner is no TextView, so it prints its selected item and item count instead.
            if (view instanceof Spinner)
                text = "\"" + ((Spinner) view).getSelectedItem() + "\" of " + ((Spinner) view).getCount() + " items";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": "
                    + view.getClass().getSimpleName() + " " + text);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
