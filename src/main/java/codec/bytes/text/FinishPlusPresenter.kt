/*
 * Fills up to two recommendation views on the attached activity. attachView must run first: it
 * stores the activity and takes the FinishCardFactory.getInstance() result, both lateinit, so
 * calling showRecommendViews earlier throws. showRecommendViews pulls two cards in order: the
 * first goes to slot one and the next to slot two. A null card leaves its slot untouched.
 */
package codec.bytes.text

import com.quatatec.cleanking.base.BasePresenter
import com.quatatec.cleanking.base.BaseView
import com.quatatec.cleanking.ui.finish.NewCleanFinishPlusActivity
import javax.inject.Inject

class FinishPlusPresenter @Inject constructor() :BasePresenter{

    private lateinit var activity: NewCleanFinishPlusActivity
    private lateinit var recommendModel: FinishCardFactory

    private var firstRecommendShown = false

    private var secondRecommendShown = false

    fun setActivity(activity: NewCleanFinishPlusActivity) {
        this.activity = activity
    }

    fun logState() {
        // Logs both recommendation flags, each with its own decoded prefix.
        LogUtils2.tag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        LogUtils2.tag(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstRecommendShown)
        LogUtils2.tag(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + secondRecommendShown)
    }

    override fun attachView(view: BaseView) {
        // The cast throws ClassCastException for any view that is not a
        // NewCleanFinishPlusActivity.
        attachView(view as NewCleanFinishPlusActivity)
    }

    fun attachView(activity: NewCleanFinishPlusActivity) {
        setActivity(activity)
        recommendModel = FinishCardFactory.getInstance()
    }

    override fun detachView() {

    }

    fun onResume() {
        logState()
    }

    fun showRecommendViews() {
        // Resetting first makes each call start again from the factory's first cards rather than
        // continuing from the previous call.
        recommendModel.resetIndex()

        // 第一个推荐
        var recommend = recommendModel.nextCard()
        if (recommend != null) {
            activity.visibleRecommendViewFirst(recommend)
        }

        // 第二个推荐
        recommend = recommendModel.nextCard()
        if (recommend != null) {
            activity.visibleRecommendViewSecond(recommend)
        }
    }

    fun getActivity(): NewCleanFinishPlusActivity {
        return activity
    }

    fun release() {

    }

}
