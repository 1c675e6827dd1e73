/*
 * Turns an Offset callback into a call that passes the fixed index to the wrapped callback, then
 * returns Unit.
 */
package ru.cyvovik.launcher.di.provider;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SlotCallback implements Function1 {

   private Function1 callback;
   private int index;

   SlotCallback(Function1 callback, int index) {
      this.callback = callback;
      this.index = index;
   }

   @Override
   public final Object invoke(Object argument) {
      // The argument's value is read but not used.
      long value = ((Offset) argument).getPackedValue();
      this.callback.invoke(this.index);
      return Unit.INSTANCE;
   }
}
