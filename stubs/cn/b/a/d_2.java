// Stands in for the share SDK's Platform.ShareParams (obfuscated cn.b.a.d_2): the fields a share
// carries.
package cn.b.a;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    String text;
    String titleUrl;
    String title;
    String imageUrl;
    String site;
    String siteUrl;
    int shareType;
    Bitmap imageData;

    /** setText */
    public void a(String text) {
        this.text = text;
    }

    /** setShareType */
    public void a(int shareType) {
        this.shareType = shareType;
    }

    /** setImageData */
    public void a(Bitmap imageData) {
        this.imageData = imageData;
    }

    /** setImageUrl */
    public void c(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** setTitleUrl */
    public void d(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    /** setTitle */
    public void e(String title) {
        this.title = title;
    }

    /** setTitle, for the platforms that name it so */
    public void f(String title) {
        this.title = title;
    }

    /** setSite */
    public void g(String site) {
        this.site = site;
    }

    /** setSiteUrl */
    public void h(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /** The text lines a plain send carries. */
    List<String> texts() {
        List<String> texts = new ArrayList<String>();
        for (String s : new String[] { title, titleUrl, text }) {
            if (!TextUtils.isEmpty(s)) {
                texts.add(s);
            }
        }
        return texts;
    }
}
