package com.ixtenia.voaenglish;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZzRhomeProbe {
	@Test
	public void probe() throws Exception {
		final PrintStream err = System.err, out = System.out;
		PrintStream p = new PrintStream(new OutputStream() {
			StringBuilder sb = new StringBuilder();
			public void write(int b) {
				sb.append((char) b);
				if (b == '\n') {
					if (sb.toString().contains("Invalid ID"))
						new Exception("HERE").printStackTrace(out);
					sb.setLength(0);
				}
			}
		}, true);
		System.setErr(p);
		System.setOut(p);
		try {
			new WordTest().addedWordShowsInRecitePlaysAndIsDeleted();
		} finally {
			System.setErr(err);
			System.setOut(out);
		}
	}
}
