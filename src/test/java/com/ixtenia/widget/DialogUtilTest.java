/*
 * Shows DialogUtil's message dialog over a plain activity, taps its ok or no button, and checks
 * which callback ran. Each callback appends its name to the answer field, so a dialog that fired
 * both callbacks, or one of them twice, would give a string such as "confirmcancel" instead of a
 * single word.
 */
package com.ixtenia.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;

import com.ixtenia.voaenglish.HomeTest;
import com.ixtenia.voaenglish.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {
	/**
	 * The field starts empty in each test, because JUnit creates a new instance of the class for
	 * each test method.
	 */
	String answer = "";

	private Dialog ask() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		return DialogUtil.showMessage(activity, "是否要重新合成录音", new DialogCallback() {
			@Override
			public void onCancel() {
				answer += "cancel";
			}

			@Override
			public void onConfirm(String result) {
				answer += "confirm";
			}
		});
	}

	@Test
	public void okConfirms() {
		Dialog d = ask();
		ShadowLooper.idleMainLooper();
		HomeTest.touch(d.findViewById(R.id.ok));
		// The extra 300 ms lets any delayed dismissal or click handling run before the answer is
		// read.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals("confirm", answer);
	}

	@Test
	public void noCancels() {
		Dialog d = ask();
		ShadowLooper.idleMainLooper();
		HomeTest.touch(d.findViewById(R.id.no));
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals("cancel", answer);
	}
}
