// Stand-in for an internal of an ad SDK's bundled Volley (shrunk name Aa.a_2): the task that delivers a response on the delivery executor, then runs the follow-up task.
package Aa;

public final class a_2 implements Runnable {
    private final P3.i request;
    private final C2.o_2 response;
    private final s7.s_2 after;

    public a_2(P3.i request, C2.o_2 response, s7.s_2 after, boolean unused, int kind) {
        this.request = request;
        this.response = response;
        this.after = after;
    }

    @Override
    public void run() {
        request.a("done");
        if (after != null) {
            after.run();
        }
    }
}
