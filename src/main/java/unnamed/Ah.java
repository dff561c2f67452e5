package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour and permission look-ups.
 */
public class Ah {

    public static int a(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
