package app.databinding.layouts2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.test.core.app.ApplicationProvider;

import com.mxw.sjtdzt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingRuntimeTest {

    @Test
    public void bindingMapsTheTaggedViewsAndRebindsOnceItsOwnerStarts() {
        Context context = ApplicationProvider.getApplicationContext();
        context.setTheme(R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.efn, null, false);
        assertEquals("", root.getTag());
        assertEquals(R.layout.efn, root.getSourceLayoutResId());

        ProgressLayoutBindingImpl binding = new ProgressLayoutBindingImpl(null, root);
        assertSame(root, binding.rootLayout);
        assertSame(root.findViewById(R.id.lvi), binding.progressBar);
        assertSame(root.findViewById(R.id.pio), binding.contentFrame);
        assertSame(binding, DataBindingUtil.getBinding(root));

        LifecycleRegistry[] holder = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> holder[0];
        // The registry holds its owner weakly; the binding holds it for the whole test.
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(owner);
        holder[0] = lifecycle;
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        binding.setLifecycleOwner(owner);
        shadowOf(Looper.getMainLooper()).idle();
        binding.invalidateAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.hasPendingBindings());

        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        assertFalse(binding.hasPendingBindings());
    }
}
