// Stand-in for an R8-merged library value type (invented name model.Item) handed to a core.Processor.
package model;

public class Item {
}
