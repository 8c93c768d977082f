// Stand-in for an R8-merged library callback type (invented name core.Processor): handles one item posted to it.
package core;

public interface Processor {
    void process(model.Item item);
}
