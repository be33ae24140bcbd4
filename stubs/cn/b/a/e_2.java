// Stands in for the share SDK's PlatformActionListener (obfuscated cn.b.a.e_2).
package cn.b.a;

import java.util.HashMap;

public interface e_2 {

    /** onCancel */
    void a(c_2 platform, int action);

    /** onError */
    void a(c_2 platform, int action, Throwable t);

    /** onComplete */
    void a(c_2 platform, int action, HashMap<String, Object> res);
}
