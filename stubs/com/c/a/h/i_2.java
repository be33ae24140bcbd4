// Stands in for OkGo 2.x's PostRequest (obfuscated com.c.a.h.i_2): params go as a form body.
package com.c.a.h;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class i_2 extends f_2 {

    public i_2(String url) {
        super(url);
    }

    @Override
    public Request generateRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }
}
