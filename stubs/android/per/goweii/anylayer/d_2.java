/*
 * Stand-in for AnyLayer (per.goweii.anylayer, not served here), under the names the code calls:
 * d_2.b(context) opens a dialog layer.
 */
package per.goweii.anylayer;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    /** A new dialog layer on [context]. */
    public static DialogLayer b(Context context) {
        return new DialogLayer(context);
    }
}
