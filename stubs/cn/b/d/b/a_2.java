// Stands in for the share SDK's WechatMoments platform class (obfuscated cn.b.d.b.a_2): its NAME.
package cn.b.d.b;

public class a_2 {

    /** NAME */
    public static final String d = "WechatMoments";
}
