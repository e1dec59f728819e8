/*
 * Gives callers a fragment delegate, lets them create and read the fragment animator, and takes
 * the back-press callback.
 */
package codec.bytes.text;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface FragmentHost {
	FragmentDelegate getSupportDelegate();

	FragmentAnimator onCreateFragmentAnimator();

	FragmentAnimator getFragmentAnimator();

	/**
	 * 按返回键触发
	 */
	void onBackPressedSupport();
}
