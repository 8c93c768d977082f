// Stand-in for Coil's RequestService (invented name requestsvc.RequestService): only passed along with the image loader.
package requestsvc;

public class RequestService {
}
