// Stands in for the share SDK's QZone platform class (obfuscated cn.b.c.b.b_2): its NAME.
package cn.b.c.b;

public class b_2 {

    /** NAME */
    public static final String d = "QZone";
}
