package com.quatatec.cleanking.app.injector.component;

/**
 * Injects the fragments of {@link com.quatatec.cleanking.base.BaseFragment}, in the place of the component Dagger would
 * generate: one inject method a fragment, which fills its {@code @Inject} fields through the generated factories.
 */
public class FragmentComponent {
}
