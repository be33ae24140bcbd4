// Stands in for the share SDK's QQ platform class (obfuscated cn.b.c.a.a_2): its NAME.
package cn.b.c.a;

public class a_2 {

    /** NAME */
    public static final String d = "QQ";
}
