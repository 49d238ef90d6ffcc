package app.util;

import android.content.Context;

import app.util.StringKeys.StringDecoder;

public class DimenLookup
{
    // Looks a dimension resource up by name; 0 when it does not exist
    public static int getPixelSize(Context context) {
        int identifier = context.getResources().getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
    }
}
