// Stands in for the native library libConvert (LAME) that ConvertJNI loads (not on this host):
// WAV to MP3 with jump3r, a Java port of LAME (served: de.sciss:jump3r).
package com.simple.widget.media;

import de.sciss.jump3r.Main;

import java.io.IOException;

final class ConvertLibrary {

    static void convertmp3(String inPath, String outPath) {
        try {
            new Main().run(new String[] { "--silent", inPath, outPath });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
