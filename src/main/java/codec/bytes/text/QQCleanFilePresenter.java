/*
 * Dependency-injected presenter tied to QQCleanFileActivity and PresenterModel through
 * RxPresenter. It receives a NoClearSPHelper by field injection once construction finishes.
 */
package codec.bytes.text;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.tool.qq.activity.QQCleanFileActivity;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

import javax.inject.Inject;

public class QQCleanFilePresenter extends RxPresenter<QQCleanFileActivity, PresenterModel> {

    @Inject
    public NoClearSPHelper noClearSPHelper;

    @Inject
    public QQCleanFilePresenter(RxAppCompatActivity mContext) {
    }
}
