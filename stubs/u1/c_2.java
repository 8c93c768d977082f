// Stand-in for androidx lifecycle 2.5's CreationExtras (shrunk name u1.c_2; lifecycle 2.3.1 on the class path predates it): the extras handed to a ViewModel factory.
package u1;

public abstract class c_2 {
}
