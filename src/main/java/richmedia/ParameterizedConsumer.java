/*
 * Keeps two strings and an action number, so a single Consumer class can forward both strings plus
 * the accepted value to one of two static targets.
 */
package richmedia;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

public final class ParameterizedConsumer implements Consumer {
    public final int action;
    public final String first;
    public final String second;

    public ParameterizedConsumer(String str, String str2, int i) {
        this.action = i;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void accept(Object obj) {
        int action = this.action;
        String first = this.first;
        String second = this.second;
        // The action picks which target receives both strings and the value.
        switch (action) {
            case 0:
                MraidPresenterImpl.b(first, second, (BiConsumer) obj);
                return;
            // Every action other than 0 goes to RegistryXmlParser.c, so the value must be a
            // Consumer there and a BiConsumer for action 0.
            default:
                RegistryXmlParser.c(first, second, (Consumer) obj);
                return;
        }
    }
}
