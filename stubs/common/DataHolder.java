// Stand-in for Play Billing's BillingFlowParams (R8 gave it a kind-numbered constructor).
package common;

public class DataHolder {
    public final byte marker;
    public final int kind;
    /** Whether the first product names a package. */
    public boolean flag;
    /** Subscription update settings. */
    public Object config;
    public Object extras;
    /** The ProductDetailsParams list. */
    public Object payload;

    public DataHolder(byte marker, int kind) {
        this.marker = marker;
        this.kind = kind;
    }

    /** Also Volley's NetworkResponse: body, not-modified flag and headers (DispatchHolder.performRequest). */
    public DataHolder(byte[] data, boolean notModified, java.util.List<?> headers) {
        this((byte) 0, 17);
        this.payload = data;
        this.flag = notModified;
        this.extras = headers;
    }

    /** Also WorkManager's OneTimeWorkRequest.Builder: payload is the request's work spec (DispatchHolder.enqueueDbRequest). */
    public DataHolder(Class<?> workerClass) {
        this((byte) 0, 18);
        this.payload = new app.async.WorkSpecData(workerClass.getName());
    }

    public DataHolder setOption(int option) {
        this.config = option;
        return this;
    }

    public Object build() {
        app.async.WorkSpecData spec = (app.async.WorkSpecData) payload;
        spec.option = config;
        return spec;
    }
}
