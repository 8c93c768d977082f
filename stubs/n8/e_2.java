// Stand-in for a Firebase Messaging internal (shrunk name n8.e_2): the result a topic task continues from.
package n8;

public class e_2 {
}
