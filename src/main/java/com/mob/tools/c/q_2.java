/*
 * Holder whose two final fields pair one Message with one Handler.Callback, both set once by the
 * constructor.
 */
package com.mob.tools.c;

import android.os.Handler;
import android.os.Message;

final class q_2 {
   public final Message a;
   public final Handler.Callback b;

   public q_2(Message message, Handler.Callback callback) {
      this.a = message;
      this.b = callback;
   }
}
