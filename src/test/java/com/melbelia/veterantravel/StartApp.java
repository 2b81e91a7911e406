package com.melbelia.veterantravel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import android.support.v4.view.ViewPager;

import com.melbelia.veterantravel.ui.GuideActivity;
import com.melbelia.veterantravel.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): runs the app under Robolectric from its launcher activity against the
 * API server stand-in, follows it from screen to screen (on the guide, the user taps its enter
 * button) and writes a PNG of each screen reached to target/screens/.
 * Run: mvn -q test-compile exec:exec@start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp extends AppTest {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity screen = Robolectric.setupActivity(WelcomeActivity.class);
        int n = 1;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            File png = new File(dir, n++ + "-" + screen.getClass().getSimpleName() + ".png");
            write(screen.getWindow().getDecorView(), png);
            System.out.println("screen: " + png);
            if (screen instanceof WelcomeActivity) {
                // the splash routes a second after it shows
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null && screen instanceof GuideActivity) {
                // the user swipes to the guide's last page and taps its enter button
                ViewPager pager = screen.findViewById(R.id.view_pager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                write(screen.getWindow().getDecorView(), new File(dir, n++ + "-GuideActivity-last.png"));
                click(screen.findViewById(R.id.aty_user_login));
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(View view, File png) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
