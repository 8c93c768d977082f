// Stand-in for Firebase Crashlytics' HTTP request factory (invented name bytes.ByteStringFactory); Crashlytics does not run here.
package bytes;

public class ByteStringFactory {
}
