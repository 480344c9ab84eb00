package com.extras.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;
import app.core.page.util.PageRegistry;
import com.google.android.material.tabs.TabLayout;
import com.mxw.sjtdzt.R;
import com.welraren.app.DeviceStandIns;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ExtraMainActivityTest extends DeviceStandIns {

    @Test
    public void switchingATabShowsItsPageAndBroadcastsTheChange() {
        ExtraMainActivity home = Robolectric.buildActivity(ExtraMainActivity.class).setup().get();
        List<Boolean> told = new ArrayList<>();
        // The broadcast's action and both extra names are hidden strings (""): the selected flag, put last, is what stays.
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told.add(intent.getBooleanExtra("", false));
            }
        }, new IntentFilter(""));

        TabLayout tabs = home.findViewById(R.id.tab_layout);
        tabs.getTabAt(2).select();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(false, true), told);
        assertEquals(2, ((ViewPager2) home.findViewById(R.id.view_pager)).getCurrentItem());
        assertSame(PageRegistry.getInstanceLazy().getEnabledHandlers().get(2), home.getBinding().contentView.getCurrentTab());
    }

    @Test
    public void opensAgainInTheSameProcessWithPagesOfItsOwn() {
        ExtraMainActivity first = Robolectric.buildActivity(ExtraMainActivity.class).setup().get();
        ExtraMainActivity second = Robolectric.buildActivity(ExtraMainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, ((TabLayout) second.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(6, second.getSupportFragmentManager().getFragments().size());
        for (Fragment page : second.getSupportFragmentManager().getFragments()) {
            assertFalse(first.getSupportFragmentManager().getFragments().contains(page));
        }
    }
}
