/*
 * Empty BaseModel for fragments, built through its @Inject constructor, which takes an RxFragment
 * but keeps no reference to it.
 */
package codec.bytes.text;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.quatatec.cleanking.base.BaseModel;

import javax.inject.Inject;

public class FragmentModel extends BaseModel {

    @Inject
    public FragmentModel(RxFragment rxFragment) {}
}
