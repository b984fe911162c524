package com.daltetra.alsa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import backend.LocalBackend;
import com.daltetra.alsa.app.AlsaApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's host: starts the app as Android would, under Robolectric.
 * Boots the Application that the manifest names, starts the launcher activity from the launcher intent,
 * follows every activity that is started, and prints the screen it settles on (and saves it as a PNG).
 * The app talks to the local stand-in backend (stubs/backend), which it starts and points the app's setting at.
 * Run: mvn -q test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AlsaApplication.class) // the manifest's Application itself
public class ProgramStart {

  private static final int MAX_HOPS = 20;
  private static LocalBackend backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = LocalBackend.startAndPoint();
    System.out.println("Backend stand-in: " + backend.url());
  }

  @AfterClass
  public static void stopBackend() {
    backend.stop();
  }

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("Application: " + app.getClass().getName());
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
    if (found.isEmpty()) {
      System.out.println("The manifest declares no launcher activity yet: the start stops here, where the build stops.");
      return;
    }
    String name = found.get(0).activityInfo.name;
    Class<? extends Activity> cls;
    try {
      cls = Class.forName(name).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      System.out.println("The launcher activity " + name + " is not in the build yet (build-excludes.txt): the start stops here.");
      return;
    }
    Activity current = Robolectric.buildActivity(cls, launcher.setClassName(app, name)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    for (int hop = 0; hop < MAX_HOPS; hop++) {
      Intent next = nextStarted(current, app);
      if (next == null) {
        break;
      }
      String target = next.getComponent().getClassName();
      System.out.println("started: " + target);
      Class<? extends Activity> targetClass;
      try {
        targetClass = Class.forName(target).asSubclass(Activity.class);
      } catch (ClassNotFoundException e) {
        System.out.println("The screen " + target + " is not in the build yet: the start stops at " + current.getClass().getName());
        break;
      }
      Activity caller = current;
      current = Robolectric.buildActivity(targetClass, next).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      if (actLikeUser(current) && current.isFinishing()) {
        // The screen answered its caller: hand the result back, as Android would.
        System.out.println("finished with result " + shadowOf(current).getResultCode() + ": back to " + caller.getClass().getName());
        shadowOf(caller).receiveResult(next, shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        current = caller;
      }
    }
    report(current);
  }

  /**
   * The next screen started by the screen or the application. The screens start their next one from
   * background jobs, so this waits for it (up to ~10 s, with Await) instead of looking once. Requests
   * without a component (the system's permission dialog) are passed over.
   */
  private static Intent nextStarted(Activity current, Application app) {
    Intent[] next = new Intent[1];
    Await.until(() -> isScreen(next[0] = shadowOf(current).getNextStartedActivity())
        || isScreen(next[0] = shadowOf(app).getNextStartedActivity()));
    return isScreen(next[0]) ? next[0] : null;
  }

  private static boolean isScreen(Intent intent) {
    return intent != null && intent.getComponent() != null;
  }

  /**
   * On a paged screen with a closing button on its last page (the onboarding), does what a user
   * does: swipes to the last page and taps that button. Returns whether it acted.
   */
  private static boolean actLikeUser(Activity activity) {
    int pagerId = activity.getResources().getIdentifier("pager", "id", activity.getPackageName());
    View pager = pagerId == 0 ? null : activity.findViewById(pagerId);
    if (!(pager instanceof androidx.viewpager.widget.ViewPager)
        || ((androidx.viewpager.widget.ViewPager) pager).getAdapter() == null) {
      return false;
    }
    androidx.viewpager.widget.ViewPager viewPager = (androidx.viewpager.widget.ViewPager) pager;
    viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1, false);
    shadowOf(Looper.getMainLooper()).idle();
    // Only the last page has the third button; its second button closes the screen.
    int lastOnlyId = activity.getResources().getIdentifier("button_third", "id", activity.getPackageName());
    int buttonId = activity.getResources().getIdentifier("button_second", "id", activity.getPackageName());
    View button = null;
    for (int i = 0; i < viewPager.getChildCount() && button == null; i++) {
      View page = viewPager.getChildAt(i);
      if (page.findViewById(lastOnlyId) != null) {
        button = page.findViewById(buttonId);
      }
    }
    if (button == null) {
      return false;
    }
    System.out.println("tapped: " + ((TextView) button).getText());
    button.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return true;
  }

  private static void report(Activity activity) throws Exception {
    View root = activity.getWindow().getDecorView();
    System.out.println("Screen: " + activity.getClass().getName());
    List<String> texts = new ArrayList<>();
    collectTexts(root, texts);
    for (String t : texts) {
      System.out.println("  " + t);
    }
    int w = root.getWidth() > 0 ? root.getWidth() : 1080;
    int h = root.getHeight() > 0 ? root.getHeight() : 1920;
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/start-screen.png");
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved " + png.getAbsolutePath());
  }

  private static void collectTexts(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.toString().trim().length() > 0) {
        texts.add(text.toString().trim());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collectTexts(group.getChildAt(i), texts);
      }
    }
  }
}
