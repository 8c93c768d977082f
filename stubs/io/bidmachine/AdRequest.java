// Stand-in for the BidMachine SDK's AdRequest.
package io.bidmachine;

public class AdRequest {
}
