// Stand-in for an InMobi SDK internal type (invented name content.ContentSource).
package content;

public class ContentSource {
}
