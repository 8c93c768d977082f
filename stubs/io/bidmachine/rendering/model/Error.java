// Stand-in for BidMachine rendering's Error (io.bidmachine.rendering.model.Error): a rendering failure message.
package io.bidmachine.rendering.model;

public class Error {
    public final String message;

    public Error(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
