// Stand-in for a library supplier called from TaskCallable kind 8 (invented name app.provider.ResultProvider).
package app.provider;

public interface ResultProvider {
    Object provide();
}
