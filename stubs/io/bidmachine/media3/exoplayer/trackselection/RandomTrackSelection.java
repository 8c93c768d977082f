// Stand-in for the BidMachine SDK's repackaged media3 player (io.bidmachine.media3): its RandomTrackSelection; Factory.a() builds one for a definition.
package io.bidmachine.media3.exoplayer.trackselection;

public class RandomTrackSelection implements ExoTrackSelection {
    public final Definition definition;

    public RandomTrackSelection(Definition definition) {
        this.definition = definition;
    }

    public static class Factory {
        public static ExoTrackSelection a(Factory factory, Definition definition) {
            return new RandomTrackSelection(definition);
        }
    }
}
