// Stand-in for a Firebase Messaging internal (shrunk name n8.f_2): the topics store a task hands on.
package n8;

public class f_2 {
}
