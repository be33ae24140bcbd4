// Stands in for MobTools' UIHandler (obfuscated com.mob.tools.c.o_2, part of the share SDK; not
// served): hands a queued message on to the callback it was queued with.
package com.mob.tools.c;

import android.os.Message;

final class o_2 {

    static void b(Message message) {
        if (message.obj instanceof q_2) {
            q_2 queued = (q_2) message.obj;
            if (queued.b != null) {
                queued.b.handleMessage(queued.a);
            }
        }
    }
}
