/*
 * Counts distinct words for the write page's progress label, then posts message 118 to handler13
 * so the label is updated on that handler's thread. With reset set, it first counts the distinct
 * words of all lines into spareIndex. Every run then counts the current line's words into
 * spareCounter.
 */
package com.ixtenia.voaenglish.listen;

import android.support.v4.util.ArrayMap;

import com.ixtenia.voaenglish.entity.LrcBean;

class WordSetLoader implements Runnable {
    final com.ixtenia.voaenglish.listen.ModelWriteRead owner;
    private final boolean reset;
    WordSetLoader(com.ixtenia.voaenglish.listen.ModelWriteRead page, boolean in){
        owner = page;
        reset = in;
    }

    @Override
    public void run() {
        try {
            if (reset) {
                owner.pendingTextMap = new ArrayMap<>(100);

                for (LrcBean lrcBean : owner.lrcList) {
                    String statement = lrcBean.getEn();
                    // Splits on single spaces only, so two spaces in a row add an empty string as
                    // a word.
                    String[] sentence = statement.split("\\ ");

                    for (String keyword : sentence) {

                        if (!owner.pendingTextMap.containsKey(keyword)) {
                            owner.pendingTextMap.put(keyword, "");
                        }

                    }
                }

                owner.spareIndex = owner.pendingTextMap.size();
            }

            if (owner.pendingTextMap != null) owner.pendingTextMap.clear();
            else
                owner.pendingTextMap = new ArrayMap<>(5);

            // currentIndex must point to a valid line. Otherwise the catch swallows the error and
            // no 118 message is sent.
            String statement = owner.lrcList.get(owner.currentIndex).getEn();
            String[] sentence = statement.split("\\ ");

            for (String keyword : sentence) {
                if (!owner.pendingTextMap.containsKey(keyword)) {
                    owner.pendingTextMap.put(keyword, "");
                }

            }
            owner.spareCounter = owner.pendingTextMap.size();
            owner.handler13.sendEmptyMessage(118);
        }catch (Throwable ignored){

        }
    }
}
