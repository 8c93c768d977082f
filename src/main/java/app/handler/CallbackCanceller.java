package app.handler;

import app.error.Cancellable;

/**
 * Removes the pending runnable from the host's handler when cancelled.
 */
public final class CallbackCanceller implements Cancellable
{
  public final FragmentHost fragment;
  public final Runnable task;

  public CallbackCanceller(FragmentHost fragment, Runnable r)
  {
    this.fragment = fragment;
    task = r;
  }

  @Override
  public final void cancel()
  {
    // Only this exact task instance is removed from the host's handler.
    fragment.handler.removeCallbacks(task);
  }
}
