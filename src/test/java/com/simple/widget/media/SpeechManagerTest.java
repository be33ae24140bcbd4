/*
 * Takes the network away and gives the speech engine an English voice, then has SpeechManager
 * speak a word and reads the text last given to Robolectric's TextToSpeech shadow.
 */
package com.simple.widget.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

/** A word without a local or cached recording is spoken by the device's speech engine. */
@RunWith(RobolectricTestRunner.class)
public class SpeechManagerTest {

	@Test
	public void wordIsSpokenByTheSpeechEngineWhenOffline() {
		Application app = RuntimeEnvironment.getApplication();
		// A null active network makes the device look offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		ShadowTextToSpeech.addLanguageAvailability(Locale.US); // the device has an English voice
		SpeechManager speech = SpeechManager.getInstance();
		speech.initTts(app, "");
		// Idling the looper lets the engine's init callback run before a word is spoken.
		ShadowLooper.idleMainLooper();
		speech.speakWord("hello", 0);
		// getLastTextToSpeechInstance gives the engine created most recently, which is expected to
		// be the one that initTts made.
		assertEquals("hello", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}
}
