// Stands in for the share SDK's SinaWeibo platform class (obfuscated cn.b.b.a.a_2): its NAME.
package cn.b.b.a;

public class a_2 {

    /** NAME */
    public static final String d = "SinaWeibo";
}
