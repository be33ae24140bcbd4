/*
 * Plain holder of three strings (name, content and tag), each null until set; name has only a
 * getter.
 */
package com.ixtenia.framework.pay.balance;

public class PayInfo {
    private String name;
    private String content;
    private String tag;

    public String getName() {
        return name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
