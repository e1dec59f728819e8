/*
 * Loads and caches the enter, exit, pop-enter and pop-exit Animations whose resource ids come from
 * a FragmentAnimator. Any id of 0 is replaced by R.anim.no_anim. The constructor stores context
 * before setAnimator runs, because every loader needs it. Because setAnimator fills popEnterAnim,
 * it must run before createFragmentAnim, which reads that animation's duration. getEmptyAnim and
 * getNoAnim build their instances on first call and reuse them afterwards.
 */
package codec.bytes.text;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.R;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public final class FragmentAnimHelper {
    public Animation emptyAnim;
    public Animation noAnim;
    public Animation popExitAnim;
    public Animation popEnterAnim;
    public Animation enterAnim;
    public Animation exitAnim;
    public Context context;
    public FragmentAnimator animator;

    public FragmentAnimHelper(Context context, FragmentAnimator animator) {
        this.context = context;
        // Loads all four animations at once, so the fields are non-null as soon as construction
        // finishes.
        this.setAnimator(animator);
    }

    public final Animation loadEnterAnim() {
        // A returned id of 0 means no animation was chosen, so no_anim is loaded in its place and
        // enterAnim is never left unset.
        if (this.animator.lLliiIILiiLLLIiliiIlLLliILIILIiiIiiliLLL() == 0) {
            this.enterAnim = AnimationUtils.loadAnimation(this.context, R.anim.no_anim);
        } else {
            this.enterAnim = AnimationUtils.loadAnimation(this.context, this.animator.lLliiIILiiLLLIiliiIlLLliILIILIiiIiiliLLL());
        }

        return this.enterAnim;
    }

    public final Animation loadExitAnim() {
        if (this.animator.llLIILLiLLlilLllLLLiLlliLIiiiiLiIIIII() == 0) {
            this.exitAnim = AnimationUtils.loadAnimation(this.context, R.anim.no_anim);
        } else {
            this.exitAnim = AnimationUtils.loadAnimation(this.context, this.animator.llLIILLiLLlilLllLLLiLlliLIiiiiLiIIIII());
        }

        return this.exitAnim;
    }

    public Animation getEmptyAnim() {
        if (this.emptyAnim == null) {
            // An anonymous Animation with no overrides, built once and then returned on every
            // later call.
            this.emptyAnim = new Animation() {
            };
        }

        return this.emptyAnim;
    }

    @Nullable
    public Animation createFragmentAnim(Fragment fragment) {
        // Two cases get a placeholder. One is a fragment whose tag starts with "android:switcher:"
        // and that is user-visible. The other is a fragment that is not hidden and whose parent
        // fragment is being removed. Since && binds tighter than ||, each case is tested as a
        // whole. For example, a visible child of a removing parent takes the second branch.
        if (fragment.getTag() != null && fragment.getTag().startsWith("android:switcher:") && fragment.getUserVisibleHint() || fragment.getParentFragment() != null && fragment.getParentFragment().isRemoving() && !fragment.isHidden()) {
            Animation anim = new Animation() {
            };
            // The placeholder does nothing but last as long as popEnterAnim. For every other
            // fragment the method returns null.
            anim.setDuration(this.popEnterAnim.getDuration());
            return anim;
        } else {
            return null;
        }
    }

    /**
     * Reloads each animation from the new animator and overwrites its cached field, so animations
     * from the previous animator are dropped.
     */
    public void setAnimator(FragmentAnimator fragmentAnimator) {
        this.animator = fragmentAnimator;
        this.loadPopExitAnim();
        this.loadPopEnterAnim();
        this.loadExitAnim();
        this.loadEnterAnim();
    }

    public final Animation loadPopEnterAnim() {
        if (this.animator.LliIilILLLILIllILLlILiiILiIIiIillIIIIl() == 0) {
            this.popEnterAnim = AnimationUtils.loadAnimation(this.context, R.anim.no_anim);
        } else {
            this.popEnterAnim = AnimationUtils.loadAnimation(this.context, this.animator.LliIilILLLILIllILLlILiiILiIIiIillIIIIl());
        }

        return this.popEnterAnim;
    }

    public final Animation loadPopExitAnim() {
        if (this.animator.llLIiliIILIliiLLLlIIiILLLLiiliILiiIilLiIL() == 0) {
            this.popExitAnim = AnimationUtils.loadAnimation(this.context, R.anim.no_anim);
        } else {
            this.popExitAnim = AnimationUtils.loadAnimation(this.context, this.animator.llLIiliIILIliiLLLlIIiILLLLiiliILiiIilLiIL());
        }

        return this.popExitAnim;
    }

    public Animation getNoAnim() {
        if (this.noAnim == null) {
            // Cached apart from the four fields that setAnimator reloads, so changing the animator
            // leaves it unchanged.
            this.noAnim = AnimationUtils.loadAnimation(this.context, R.anim.no_anim);
        }

        return this.noAnim;
    }
}
