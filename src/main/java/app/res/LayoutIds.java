package app.res;

import com.mxw.sjtdzt.R;

/** Layouts that the ad code names by purpose. */
public final class LayoutIds {
    /** The splash ad screen: the ad's container (ut6) and its countdown (ejj). */
    public static final int splashLayout = R.layout.siy;
}
