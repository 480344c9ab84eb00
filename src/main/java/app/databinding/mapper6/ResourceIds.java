package app.databinding.mapper6;

import com.mxw.sjtdzt.R;

public final class ResourceIds {

    public static final int VIEW_ID = R.id.btn_3;

    private ResourceIds() {
    }
}
