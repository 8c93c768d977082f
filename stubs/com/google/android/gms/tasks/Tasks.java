// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which the Firebase stand-ins return: static helpers to make and join tasks.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <T> Task<T> forException(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Completes when all complete: with null when all succeeded, else with the first failure. */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (tasks.isEmpty()) {
            source.setResult(null);
            return source.getTask();
        }
        AtomicInteger left = new AtomicInteger(tasks.size());
        for (Task<?> task : tasks) {
            ((Task<Object>) task).addOnCompleteListener(t -> {
                if (left.decrementAndGet() == 0) {
                    // The first unsuccessful task in collection order decides the outcome here, so
                    // a cancellation listed before a failure cancels. The real library fails with
                    // an ExecutionException wrapping a cause whenever any task failed.
                    for (Task<?> each : tasks) {
                        if (!each.isSuccessful()) {
                            source.copyFailure(each);
                            return;
                        }
                    }
                    source.trySetResult(null);
                }
            });
        }
        return source.getTask();
    }

    public static Task<Void> whenAll(Task<?>... tasks) {
        return whenAll(Arrays.asList(tasks));
    }

    /** Completes, always successfully, with the tasks once all of them are complete. */
    public static Task<List<Task<?>>> whenAllComplete(Collection<? extends Task<?>> tasks) {
        TaskCompletionSource<List<Task<?>>> source = new TaskCompletionSource<>();
        List<Task<?>> list = new ArrayList<>(tasks);
        if (list.isEmpty()) {
            source.setResult(list);
            return source.getTask();
        }
        AtomicInteger left = new AtomicInteger(list.size());
        for (Task<?> task : list) {
            ((Task<Object>) task).addOnCompleteListener(t -> {
                if (left.decrementAndGet() == 0) {
                    source.trySetResult(list);
                }
            });
        }
        return source.getTask();
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        return whenAllComplete(Arrays.asList(tasks));
    }
}
