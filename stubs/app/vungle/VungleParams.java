// Stand-in for a Vungle SDK internal (invented name app.vungle.VungleParams) passed to VungleInternal.b.
package app.vungle;

public class VungleParams {
}
