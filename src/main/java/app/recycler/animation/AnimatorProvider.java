/*
 * Supplies the Animators to run for a given item View.
 */
package app.recycler.animation;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {

    /**
     * 传入View返回Animator
     */
    Animator[] createAnimators(View view);
}
