/*
 * On API levels 26 and 27 only, passes a coroutine exception to the thread pre-handler returned by
 * Thread's getUncaughtExceptionPreHandler, looked up by reflection. The volatile _preHandler field
 * holds this object as a "not yet looked up" marker, then the Method or null. Because a failed
 * lookup is also stored, later calls skip the search.
 */
package app.handler;

import coroutines.AbstractCoroutineContextElement;
import coroutines.CoroutineContext;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import app.error.CoroutineExceptionHandler;
import app.error.VNode;

import org.jetbrains.annotations.Nullable;

/**
 * 先调用之前保留的Handler
 */
public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement
  implements CoroutineExceptionHandler {
  // this until the getter has been looked up, then the Method or null
  @Nullable private volatile Object _preHandler = this;

  /**
   * Registers this element under VNode.Key in the coroutine context.
   */
  public PreHandlerExceptionHandler() {
    super(VNode.Key);
  }

  @Override
  public final void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
    // The range is 26 inclusive to 28 exclusive; on any other level, such as 25 or 28, the call
    // does nothing.
    if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
      final Object object = _preHandler;
      Method method;
      if (object != this) {
        method = (Method) object;
      } else {
        try {
          method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
          // only a public static getter can be invoked without an instance
          if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
            method = null;
          }
        } catch (Throwable lookupError) {
          method = null;
        }
        // Storing null as well as a Method stops a failed lookup from being retried. Two racing
        // threads can at worst both search and store the same result.
        _preHandler = method;
      }
      // invoke(null) needs no receiver because only a static getter gets this far. Exceptions from
      // invoke propagate as declared.
      final Object result = method != null ? method.invoke(null) : null;
      // A null result, or one that is not a handler, is dropped, so nothing is called.
      final Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;
      if (handler != null) {
        handler.uncaughtException(Thread.currentThread(), exception);
      }
    }
  }
}
