// Stand-in for the parsed payload type of an ad SDK's Volley request (invented name requests.ComponentBundle).
package requests;

public class ComponentBundle {
}
