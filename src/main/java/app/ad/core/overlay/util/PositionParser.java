package app.ad.core.overlay.util;

import android.text.TextUtils;
import android.util.Pair;

/** Reads an ad's position setting, "left,top" as whole numbers; (0, 0) when the setting is missing or not two numbers. */
public final class PositionParser {
    private PositionParser() {
    }

    public static Pair<Integer, Integer> parse(String setting) {
        if (!TextUtils.isEmpty(setting)) {
            String[] parts = setting.split(",");
            if (parts.length == 2) {
                try {
                    return new Pair<>(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return new Pair<>(0, 0);
    }
}
