// Stand-in for WorkManager's WorkGenerationalId (invented name app.async.PlayerModel): a work spec id and its generation.
package app.async;

public class PlayerModel {
    public final String workSpecId;
    public final int generation;

    public PlayerModel(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
