// Stand-in for an internal of Google's data transport (Firebase / Play services, shrunk name c8.b_2): the instance type a J.e_2 factory hands to r8.l_2.
package c8;

public class b_2 {
}
