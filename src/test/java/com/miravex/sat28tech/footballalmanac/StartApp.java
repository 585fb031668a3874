package com.miravex.sat28tech.footballalmanac;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start (README): runs the app from its launcher activity against the API-Football
 * stand-in, prints the texts the screen shows and writes target/screen.png. Not part of the test
 * suite (its name matches no test pattern); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

  @Test
  public void start() throws Exception {
    System.out.println("API-Football stand-in at " + server.baseUrl());
    Intent main = launchUntilMain(launch());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().visible().get();
    // Calls idle() with 20 ms pauses for three seconds of wall-clock time, so that answers
    // arriving after launch are on screen before the texts and the picture are taken.
    long end = System.currentTimeMillis() + 3000;
    while (System.currentTimeMillis() < end) {
      idle();
      Thread.sleep(20);
    }
    View root = activity.getWindow().getDecorView();
    System.out.println("Screen texts:");
    printTexts(root);
    // The decor view must already be laid out, because a zero width or height makes createBitmap
    // throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: target/screen.png");
  }

  /**
   * Walks the tree depth-first and prints a parent's text before its children's. TextView
   * subclasses such as Button are printed too.
   */
  private static void printTexts(View view) {
    // isShown() is false when this view or any ancestor is not visible, so a hidden subtree is
    // skipped whole.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
