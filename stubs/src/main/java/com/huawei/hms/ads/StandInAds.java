// Stand-in for Huawei's ads SDK (an ad service, not rebuilt). This class is the stand-in's own and
// not part of that SDK: it holds what the stand-in serves, a creative by slot id, and its state.
package com.huawei.hms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;
import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

public final class StandInAds {
    public static boolean initialised;
    public static boolean userInfoEnabled;
    public static boolean logEnabled;
    /** How long a reward video or a splash shows, in milliseconds. */
    public static long showMillis = 5000;
    private static final Map<String, String[]> creatives = new HashMap<>();

    private StandInAds() {}

    /** Serves a creative for the slot; any part may be null. */
    public static void serve(String slotId, String title, String source, String callToAction) {
        creatives.put(slotId, new String[] {title, source, callToAction});
    }

    public static void reset() {
        initialised = userInfoEnabled = logEnabled = false;
        creatives.clear();
    }

    /** The creative {title, source, call to action} for a slot, or null once onFailed has the code. */
    public static String[] load(String slotId, IntConsumer onFailed) {
        int code = !initialised ? AdParam.ErrorCode.INNER
                : slotId == null || slotId.isEmpty() ? AdParam.ErrorCode.INVALID_REQUEST
                : !creatives.containsKey(slotId) ? AdParam.ErrorCode.NO_AD : -1;
        if (code >= 0) {
            onFailed.accept(code);
            return null;
        }
        return creatives.get(slotId);
    }

    public static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    /** Shows a creative over the activity; onClick may be null. */
    public static void showDialog(Activity activity, String title, Runnable onClick, Runnable onClosed) {
        Dialog dialog = new Dialog(activity);
        TextView view = text(activity, title);
        if (onClick != null) view.setOnClickListener(v -> onClick.run());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }
}
