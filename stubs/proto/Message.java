// Stand-in for the full protobuf runtime's com.google.protobuf.Message (only protobuf-javalite is on the class path; library internal of app.media.bundle.MediaHandler).
package proto;

import com.google.protobuf.MessageLite;

public interface Message extends MessageLite {
}
