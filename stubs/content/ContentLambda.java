// Stand-in for an InMobi SDK internal callback type (invented name content.ContentLambda).
package content;

public class ContentLambda {
}
