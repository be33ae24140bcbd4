/*
 * Forwards every Message to o_2.b, then returns false so the Handler still handles it.
 */
package com.mob.tools.c;

import android.os.Handler;
import android.os.Message;

final class p_2 implements Handler.Callback {
   @Override
   public boolean handleMessage(Message message) {
      o_2.b(message);
      return false;
   }
}
