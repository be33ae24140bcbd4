/*
 * Builds one MP3 from the per-line WAV recordings named recordDir + fileName + "_N.wav", with N
 * counting from 1. It first checks that every line has a recording, then converts each WAV to MP3,
 * merges the MP3s into recordDir + fileName + ".mp3" and deletes the per-line MP3s. Results go to
 * model.handler: 0 when done, 2 with arg1 2 and a text for a missing line, 2 with arg1 1 on an
 * exception.
 */
package com.ixtenia.voaenglish.listen;

import android.os.Message;

import com.simple.widget.media.ConvertJNI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class Mp3MergeTask implements Runnable {

    final ModelFollowRead model;

	Mp3MergeTask(ModelFollowRead model) {
		this.model = model;
	}

	@Override
	public void run() {
		try {
      List<File> files = new ArrayList<File>();
			String path="";
			ConvertJNI jni = new ConvertJNI();
			// every line needs its own recording before the merge can start
			for (int i = 0; i < model.lines.size(); i++) {
				path = model.recordDir + model.fileName + "_" + (i + 1) + ".wav";
        File test=new File(path);
				if (test == null || !test.exists() || test.length() < 50) {
          Message message=model.handler.obtainMessage();
          message.what=2;
          message.arg1=2;
          message.obj="第" + (i + 1) + "句没有读哦\n读完才能合成录音！";
          message.sendToTarget();
					return;
				}
			}
			for (int i = 0; i < model.lines.size(); i++) {
				path = model.recordDir + model.fileName + "_" + (i + 1) + ".wav";
				String mp3Path = model.recordDir + model.fileName + "_"
						+ (i + 1) + ".mp3";
				File wav = new File(path);
				if (wav == null || !wav.exists() || wav.length() < 10) {
					continue;
				}
				jni.convertmp3(path, mp3Path);
				files.add(new File(mp3Path));
			}
			// With no MP3 collected, the handler still gets 0 and no merge is attempted.
			if (files.size() <= 0) {
				model.handler.sendEmptyMessage(0);
				return;
			}
			path = model.recordDir + model.fileName + ".mp3";
			File file=new File(path);
			// Any earlier merged file is deleted first so the merge writes a fresh one.
			if(file.exists()){
				file.delete();
			}
			ConvertJNI.mergeFiles(files, path);
			for (File test : files) {
				if (test.exists())
					test.delete();
			}
      model.handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
      Message message=model.handler.obtainMessage();
      message.what=2;
      message.arg1=1;
      message.sendToTarget();
		}
	}

}
