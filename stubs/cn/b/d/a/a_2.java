// Stands in for the share SDK's Wechat platform class (obfuscated cn.b.d.a.a_2): its NAME.
package cn.b.d.a;

public class a_2 {

    /** NAME */
    public static final String d = "Wechat";
}
