// Stands in for the iFlytek speech SDK's RecognizerDialog (com.iflytek.cloud.ui; not served). With
// no recognition engine here, the words are typed: OK hands them to the listener as the engine's
// JSON result ({"ws":[{"cw":[{"w":...}]}]}); an empty entry answers with an error.
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog extends Dialog {

    /** ErrorCode.MSP_ERROR_NO_DATA */
    static final int ERROR_NO_DATA = 10118;

    private RecognizerDialogListener listener;
    final EditText input;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(context);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliver(input.getText().toString().trim());
            }
        });
        layout.addView(input);
        layout.addView(ok);
        setContentView(layout);
        if (initListener != null) {
            initListener.onInit(0);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    void deliver(String text) {
        dismiss();
        input.setText("");
        if (listener == null) {
            return;
        }
        if (text.length() == 0) {
            listener.onError(new SpeechError(ERROR_NO_DATA, "您好像没有说话哦"));
            return;
        }
        try {
            JSONObject word = new JSONObject().put("sc", 0).put("w", text);
            JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
            JSONObject result = new JSONObject().put("sn", 1).put("ls", true).put("bg", 0)
                    .put("ed", 0).put("ws", new JSONArray().put(ws));
            // The whole entry goes out as one word scored 0 in a single final result, where the
            // engine splits speech into words with their own scores.
            listener.onResult(new RecognizerResult(result.toString()), true);
        } catch (JSONException e) {
            listener.onError(new SpeechError(ERROR_NO_DATA, e.getMessage()));
        }
    }
}
