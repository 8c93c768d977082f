// Stand-in for the AdMob InMobi adapter's native ad mapper (invented name mediation.InMobiNativeMapper): the InMobi ad it maps and the media aspect ratio.
package mediation;

public class InMobiNativeMapper {
    public final AdHolder adHolder;
    public float mediaContentAspectRatio;

    public InMobiNativeMapper(Object ad) {
        this.adHolder = new AdHolder(ad);
    }

    public void setMediaContentAspectRatio(float ratio) {
        this.mediaContentAspectRatio = ratio;
    }

    public static class AdHolder {
        public final Object ad;

        public AdHolder(Object ad) {
            this.ad = ad;
        }
    }
}
