/*
 * Worker that translates one query away from the UI thread and records the result. The constructor
 * runs on the caller's thread and keeps the placeholder entry at pendingIndex, if there is one.
 * run checks the network, picks the source language and tries translators in a fixed order until
 * one returns a non-empty list. It then hands the new entry to the handler's thread and saves it
 * to the database. Each path sends a handler message: 1 after a result, 0 when nothing was found,
 * 2 for no network or an exception.
 */
package com.ixtenia.voaenglish.comment;

import com.ixtenia.voaenglish.daily.Translator;
import com.ixtenia.voaenglish.entity.TransBean;
import com.ixtenia.voaenglish.entity.TranslateBean;
import com.ixtenia.voaenglish.util.AppUtils;
import com.ixtenia.voaenglish.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

class TranslateTask implements Runnable {
    TranslateTask(TranslateFragment fragment2, String query) {
        super();
        fragment = fragment2;
        this.query = query;
        // The placeholder is kept as an object, not an index, so entries added or removed before
        // the result arrives do not change which entry gets replaced.
        this.placeholder = fragment2.pendingIndex != -1
                ? fragment2.transBeans.get(fragment2.pendingIndex) : null;
    }

    public void run() {
        try {
            if (!NetworkUtil.isConnected(fragment.getActivity())) {
                fragment.handler.sendEmptyMessage(2);
                return;
            }
            int lang_from = 0;
            // With index 0 the source is detected: 1 when the query contains Chinese, otherwise 0,
            // so "hello" gives 0. Any other index is used as it is.
            if (fragment.languageIndex == 0) {
                lang_from = AppUtils.containsChinese(query) ? 1 : 0;
            } else {
                lang_from = fragment.languageIndex;
            }
            if (fragment.progressDialog2 != null) {
                fragment.progressDialog2.cancel();
            }
            // Each later translator runs only when the ones before returned null or an empty list,
            // in the order translateIciba, translateBaidu, translateYoudao (its single bean
            // wrapped in a list), then translateGoogle.
            List<TranslateBean> resultList = Translator.translateIciba(query, lang_from);
            if (resultList == null || resultList.size() < 1) {
                resultList = Translator.translateBaidu(query, lang_from);
                if (resultList == null || resultList.size() < 1) {
                    TranslateBean youdao = Translator.translateYoudao(query, lang_from);
                    if (youdao != null) {
                        resultList = new ArrayList();
                        resultList.add(youdao);
                    }
                    if (resultList == null || resultList.size() < 1) {
                        resultList = Translator.translateGoogle(query, lang_from);
                    }
                }
            }
            if (resultList != null && resultList.size() >= 1) {
                final TransBean result = new TransBean();
                result.setMList(resultList);
                result.setStatePlace(0);
                // The list change runs on the handler's thread, where the list is also read. The
                // placeholder is replaced in place if it is still present; otherwise the result is
                // appended. pendingIndex is cleared there too.
                fragment.handler.post(new Runnable() {
                    public void run() {
                        int index = fragment.transBeans.indexOf(placeholder);
                        if (index != -1) {
                            fragment.transBeans.set(index, result);
                        } else {
                            fragment.transBeans.add(result);
                        }
                        fragment.pendingIndex = -1;
                    }
                });
                // Queued after the runnable above, so the refresh that message 1 triggers already
                // sees the new entry.
                fragment.handler.sendEmptyMessage(1);
                StringBuffer srcBuffer = new StringBuffer();
                StringBuffer descBuffer = new StringBuffer();
                // Every src and desc is followed by "#"; e.g. two beans give "s1#s2#" and
                // "d1#d2#", which go to insertTranBook along with the query.
                for (int i = 0; i < resultList.size(); i++) {
                    srcBuffer.append(((TranslateBean) resultList.get(i)).getSrc()).append("#");
                    descBuffer.append(((TranslateBean) resultList.get(i)).getDesc()).append("#");
                }
                long resultId = fragment.dbOperate.insertTranBook(query, srcBuffer.toString(),
                        descBuffer.toString());
                // The id goes on the row just added or replaced. A result of -1
                // leaves the row without an id.
                if (resultId != -1L) {
                    result.setId(resultId);
                }
            } else {
                fragment.handler.sendEmptyMessage(0);
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, including one from the database insert after a result
        // was already posted; the handler then shows the network-failure toast.
        fragment.handler.sendEmptyMessage(2);
        return;
    }

    final TranslateFragment fragment;
    private final String query;
    private final TransBean placeholder;
}
