/*
 * Starts the app the way Android does, checks the splash screen, then prints its view tree.
 * startShowsSplash needs StandInServer running. It checks that the Application is VOAEnglishApp
 * and that the launcher shows the logo and the app name. dump then walks the content view depth
 * first.
 */
package com.ixtenia.voaenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The program's start as Android runs it: the manifest's Application, then the launcher. Also the
 * README's start command, which prints what the splash screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startShowsSplash() throws Exception {
		StandInServer.start();
		assertTrue(RuntimeEnvironment.getApplication() instanceof VOAEnglishApp);
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		assertNotNull(main.findViewById(R.id.logoIv));
		assertEquals(main.getString(R.string.app_name),
				((TextView) main.findViewById(R.id.splash_text)).getText().toString());
		System.out.println("Screen " + main.getClass().getSimpleName() + ":");
		dump(main.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
	}

	static void dump(View view, String indent) {
		// Views whose id is not positive, such as View.NO_ID (-1), print no name and never reach
		// getResourceEntryName.
		String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
		if (view instanceof ViewGroup) {
			// Each level adds two spaces, so a child of the content view prints with four spaces
			// and its child with six.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				dump(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
