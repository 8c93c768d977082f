// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), which the Firebase stand-ins return: the writable side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.complete(result, null, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(TResult result) {
        return task.complete(result, null, false);
    }

    /**
     * A null e here completes the task as a success; the real library rejects null with
     * NullPointerException.
     */
    public void setException(Exception e) {
        if (!task.complete(null, e, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetException(Exception e) {
        return task.complete(null, e, false);
    }

    void copyFrom(Task<TResult> other) {
        if (other.isSuccessful()) {
            trySetResult(other.getResult());
        } else {
            copyFailure(other);
        }
    }

    void copyFailure(Task<?> other) {
        if (other.isCanceled()) {
            task.complete(null, null, true);
        } else {
            trySetException(other.getException());
        }
    }
}
