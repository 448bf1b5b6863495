/*
 * Builds the app's entry activity from the package's launcher intent, so every SlideMenuTest
 * starts the same way a user would. Native graphics mode makes draw() paint real pixels. That lets
 * start() save an actual picture of the first screen rather than an empty bitmap.
 */
package com.dralevia.angularerrorcheck;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android's launcher would and writes a picture of its screen to
 * target/slide_menu.png. Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/** Resolves the manifest's MAIN/LAUNCHER activity and runs it through create, start and resume. */
	static ActivityController<SlideMenu> launch() throws Exception {
		// Returns null when the package declares no launcher activity, and the next line would
		// then throw.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dralevia.angularerrorcheck");
		@SuppressWarnings("unchecked")
		Class<SlideMenu> activity = (Class<SlideMenu>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(activity, intent).setup();
	}

	@Test
	public void start() throws Exception {
		View screen = launch().get().getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory. try-with-resources closes the file even
		// if compress throws.
		try (FileOutputStream out = new FileOutputStream("target/slide_menu.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
