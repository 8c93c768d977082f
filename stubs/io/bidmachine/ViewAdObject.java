// Stand-in for the BidMachine SDK's ViewAdObject, only its MeasureMode.
package io.bidmachine;

public class ViewAdObject {
    public enum MeasureMode {
        Direct,
        Wrap
    }
}
