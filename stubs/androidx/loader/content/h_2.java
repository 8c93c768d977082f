// Stand-in for AndroidX Loader's internal ModernAsyncTask.AsyncTaskResult (shrunk name h_2): the task a result belongs to and the result values.
package androidx.loader.content;

public final class h_2 {
    public final a_2 a;
    public final Object[] b;

    public h_2(a_2 task, Object... data) {
        this.a = task;
        this.b = data;
    }
}
