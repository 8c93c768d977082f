/*
 * Lists ad failure kinds, each pairing a numeric code, consecutive from 10000 for UNKNOWN through
 * 10009 in declaration order, with a readable message.
 */
package ad.error;

public enum AdErrorCode {

    UNKNOWN(10000,"Unknown."),

    INVALID_REQUEST(10001,"Invalid Ad request."),

    NO_FILL(10002,"Ad request successful, but no ad returned due to lack of ad inventory."),

    NETWORK_ERROR(10003,"A network error occurred."),

    INTERNAL_ERROR(10004,"There was an internal error."),

    REQUEST_TIMES_ERROR(10005,"don't request multiple times, please create a new loader"),

    FEATURE_INIT_ERROR(10006,"Please initialize SDK."),

    FEATURE_DISABLE(10007,"Function not available."),

    OPERATION_ERROR(10008,"Operation error"),

    BID_FLOOR_ERROR(10009,"BidFloor error");



    public final int code;
    /**
     * Unlike code, message is not final, so any caller can reassign it, and the change is seen
     * everywhere for that constant.
     */
    public String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
