/*
 * Shows one page of a first-aid guide, picked by a step number taken from saved state or the
 * fragment arguments. initView reads that number and sets up rvStepTwoList for steps 2 to 4. It
 * then calls initPageData, which chooses which containers and titles are visible. For steps 2 to 4
 * it also attaches that step's adapter to the shared list and fills it with hard-coded
 * EmergenceStepBean items. Step 1 uses no list, and any other value leaves the inflated layout as
 * it is.
 */
package com.health.pioneer.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import codec.bytes.text.EmergenceStepBean
import codec.bytes.text.dpToPx
import codec.bytes.text.hide
import codec.bytes.text.show
import com.obvadex.common.vm.EmptyViewModel
import com.health.pioneer.R
import com.health.pioneer.databinding.FragmentEmergenceStepsListBinding
import com.health.pioneer.decoration.LinearSpacingItemDecoration
import com.health.pioneer.ui.adapter.EmergenceStepFourAdapter
import com.health.pioneer.ui.adapter.EmergenceStepThreeAdapter
import com.health.pioneer.ui.adapter.EmergenceStepTwoAdapter
import com.health.pioneer.ui.dialog.EmergenceDialog
import androidx.recyclerview.widget.LinearLayoutManager
import nu.vellania.catalyst.base.fragment.BaseVmFragment

/**
 * 步骤列表页面
 */
class EmergenceStepsListFragment : BaseVmFragment<FragmentEmergenceStepsListBinding, EmptyViewModel>() {
    /**
     * 急救核心步骤页面
     */
    private val mEmergenceStepTwoAdapter by lazy {
        // The adapters are lazy and only the matching when branch touches one, so a page builds a
        // single adapter; all three take turns on the same rvStepTwoList.
        EmergenceStepTwoAdapter()
    }

    /**
     * AED使用页面
     */
    private val mEmergenceStepThreeAdapter by lazy {
        EmergenceStepThreeAdapter()
    }

    /**
     * 关键注意事项页面
     */
    private val mEmergenceStepFourAdapter by lazy {
        EmergenceStepFourAdapter()
    }


    /**
     * 当前的步骤信息
     */
    private var stepNumber: Int? = -1

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEmergenceStepsListBinding {
        return FragmentEmergenceStepsListBinding.inflate(inflater)
    }

    /**
     * takeIf only lets the saved bundle win when it actually holds "step_number". A bundle without
     * the key falls through to the arguments. With saved 3 and argument 2, the page shows step 3.
     * With neither, stepNumber ends as -1, or null when arguments is null.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // 优先取保存的状态，没有再取传入的参数
        stepNumber = savedInstanceState?.takeIf { it.containsKey("step_number") }?.getInt("step_number", -1)
            ?: arguments?.getInt("step_number", -1)
        binding.apply {
            // A null step counts as 0. The layout manager and the 10dp spacing are therefore added
            // only for steps 2, 3 and 4, the ones that attach an adapter. For 1, -1 or null the
            // list is left unconfigured.
            if ((stepNumber ?: 0) in 2..4) {
                rvStepTwoList.run {
                    // Removing the item animator stops change and move animations when the list's
                    // rows are replaced.
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(mActivity)
                    addItemDecoration(
                        LinearSpacingItemDecoration(
                            10.dpToPx(),
                            0,
                            true
                        )
                    )
                }
            }
            // Called after stepNumber is set and the list is configured, so the branch it takes
            // matches the step and its adapter lands on a list that already has a layout manager.
            initPageData()
        }
    }

    /**
     * EmptyViewModel gives this page nothing to observe; all content is local.
     */
    override fun createObserver() {

    }

    /**
     * 初始化页面的数据
     */
    private fun initPageData() {
        binding.apply {
            // With no else branch, null, -1 or any number above 4 shows neither list content nor
            // titles beyond what the layout inflates.
            when (stepNumber) {
                1 -> {
                    //第一步页面
                    nslStepOne.hide()
                    // Step 1 is the only case that shows nslStepList and hides nslStepOne; steps 2
                    // to 4 do the opposite.
                    nslStepList.show()
                }

                2 -> {
                    //第二步页面 : 急救核心步骤
                    nslStepOne.show()
                    nslStepList.hide()
                    //急救核心步骤
                    tvStepTwoSmallTitle.show()
                    tvStepTwoTitle.text = "急救核心步骤"
                    // The adapter is attached before its data; setNewData further down supplies
                    // the rows.
                    rvStepTwoList.adapter = mEmergenceStepTwoAdapter
                    // Only step 2 items open a dialog, with the tapped item's content. A null
                    // item or content still opens it, with an empty text.
                    mEmergenceStepTwoAdapter.setOnItemClickListener { _, _, position ->

                        val stepInfo = mEmergenceStepTwoAdapter.getItem(position)
                        val type = stepInfo?.content.orEmpty()
                        // childFragmentManager scopes the dialog to this fragment rather than to
                        // the activity.
                        EmergenceDialog.showDialog(childFragmentManager, type)

                    }
                    // Contents here carry inline HTML tags (font colour, bold, <br/>), unlike
                    // steps 3 and 4, which use plain text. How the markup is drawn is left to
                    // EmergenceStepTwoAdapter.
                    val stepTwoList = arrayListOf<EmergenceStepBean>()
                    stepTwoList.add(
                        EmergenceStepBean(
                            title = "快速判断，立即呼救",
                            content = "<font color='#FF0000'><b>拍肩唤名：</b></font>轻拍患者双肩，大声问：“喂！你怎么了？” " +
                                    "<br/>" +
                                    "<font color='#FF0000'><b>观察呼吸：</b></font>侧脸贴近患者口鼻，观察胸廓是否起伏（5-10 秒）。" +
                                    "<br/>" +
                                    "<font color='#FF0000'><b>立即行动：</b></font>若无意识无呼吸，立即拨打 120（同时开启免提，让周围人听到）。喊 “快拿 AED！”（请现场人员协助寻找附近的 AED 设备）。",
                            imageRes = R.mipmap.emergence_step_two_img1,
                            number = 1
                        )
                    )
                    stepTwoList.add(
                        EmergenceStepBean(
                            title = "胸外按压",
                            content = "<font color='#333333'><b>用 “力” 唤醒生命（持续至 AED 到位 / 医护接手）</b></font>" +
                                    "<br/>" +
                                    "<font color='#FF0000'><b>按压位置：</b></font>两乳头连线中点（胸骨下半部），双手重叠，掌根贴紧胸壁。" +
                                    "<br/>" +
                                    "<font color='#FF0000'><b>按压姿势：</b></font>手臂伸直，身体前倾，用上身重量垂直下压。 " +
                                    "<br/>" +
                                    "<font color='#FF0000'><b>按压标准：</b></font>" +
                                    "<br/>" +
                                    "深度：5-6 厘米（成人），避免过度按压导致肋骨骨折。" +
                                    "<br/>" +
                                    "频率：100-120 次 / 分钟（可默念 “01、02……30”，约每秒 2 次）。" +
                                    "<br/>" +
                                    "节奏：30 次按压后，做 2 次人工呼吸（循环进行，直至 AED 到达）。",
                            imageRes = R.mipmap.emergence_step_two_img2,
                            number = 2
                        )
                    )
                    stepTwoList.add(
                        EmergenceStepBean(
                            title = "人工呼吸",
                            content = "<font color='#333333'><b>用“气”延续生机（可选，若不敢接触可省略）</b></font>" +
                                    "<br/>" +
                                    "<font color='#FF0000'>开放气道：</b></font>一手压额头，另一手抬下巴，使头部后仰（清除口鼻异物）。" +
                                    "<br/>" +
                                    "<font color='#FF0000'>口对口呼吸：</b></font>捏紧患者鼻子，深吸气后包紧其嘴巴，缓慢吹气（每次 1 秒，可见胸廓起伏）。",
                            imageRes = R.mipmap.emergence_step_two_img3,
                            number = 3
                        )
                    )
                    // The three items go to the adapter in the order added, which matches their
                    // number fields 1, 2 and 3.
                    mEmergenceStepTwoAdapter.setNewData(stepTwoList)
                }

                3 -> {
                    //第三步页面 : AED使用
                    nslStepOne.show()
                    nslStepList.hide()
                    //AED页面
                    tvStepTwoSmallTitle.show()
                    tvStepTwoTitle.text = "AED使用"
                    // No click listener is set in this branch, so nothing here reacts to taps on
                    // step 3 rows.
                    rvStepTwoList.adapter = mEmergenceStepThreeAdapter

                    val stepThreeList = arrayListOf<EmergenceStepBean>()
                    // Step 3 items also set type. The first has type 1 and imageRes 0, and the
                    // other four have type 2 with an image. What each type changes in the row is
                    // decided by EmergenceStepThreeAdapter.
                    stepThreeList.add(
                        EmergenceStepBean(
                            title = "AED开机",
                            content = "按下电源键，听提示 “请贴电极片”。",
                            imageRes = 0,
                            number = 1,
                            type = 1
                        )
                    )
                    stepThreeList.add(
                        EmergenceStepBean(
                            title = "贴电极片（成人）",
                            content = "一片贴右锁骨下方，另一片贴左乳头外侧（避开毛发、汗水）。",
                            imageRes = R.mipmap.emergence_step_three_img1,
                            number = 2,
                            type = 2
                        )
                    )
                    stepThreeList.add(
                        EmergenceStepBean(
                            title = "贴电极片（儿童）",
                            content = "两片均贴在前胸（具体位置以 AED 图示为准）。",
                            imageRes = R.mipmap.emergence_step_three_img2,
                            number = 3,
                            type = 2
                        )
                    )
                    stepThreeList.add(
                        EmergenceStepBean(
                            title = "分析心律",
                            content = "远离患者，不要触碰，等待 AED 分析（约 5 秒）。",
                            imageRes = R.mipmap.emergence_step_three_img3,
                            number = 4,
                            type = 2
                        )
                    )
                    stepThreeList.add(
                        EmergenceStepBean(
                            title = "电击除颤",
                            content = "若提示 “建议电击”，按下橙色按钮（非专业人员无需判断，听 AED 指令即可）。",
                            imageRes = R.mipmap.emergence_step_three_img4,
                            number = 5,
                            type = 2
                        )
                    )
                    // Five items are handed over in order, numbered 1 to 5.
                    mEmergenceStepThreeAdapter.setNewData(stepThreeList)


                }

                4 -> {
                    //第四步页面 : 关键注意事项
                    nslStepOne.show()
                    nslStepList.hide()

                    //关键注意事项页面
                    tvStepTwoSmallTitle.hide()
                    tvStepTwoTitle.text = "关键注意事项"
                    // The title text is set and then hidden, so step 4 shows neither the small
                    // title nor the main title, only the list.
                    tvStepTwoTitle.hide()
                    rvStepTwoList.adapter = mEmergenceStepFourAdapter

                    val stepFourList = arrayListOf<EmergenceStepBean>()
                    // Unlike step 3, these items pass no type, so each keeps whatever default
                    // EmergenceStepBean declares.
                    stepFourList.add(
                        EmergenceStepBean(
                            title = "环境安全",
                            content = "先确认现场无触电、火灾等危险，再接近患者。",
                            imageRes = R.mipmap.emergence_step_four_img1,
                            number = 1,
                        )
                    )
                    stepFourList.add(
                        EmergenceStepBean(
                            title = "儿童 / 婴儿急救",
                            content = "按压深度：儿童约 5 厘米，婴儿约 4 厘米（用两根手指按压）。",
                            imageRes = R.mipmap.emergence_step_four_img2,
                            number = 2,
                        )
                    )
                    stepFourList.add(
                        EmergenceStepBean(
                            title = "持续按压",
                            content = "中途不要轻易停止，除非患者恢复自主呼吸或医护接手。",
                            imageRes = R.mipmap.emergence_step_four_img3,
                            number = 3,
                        )
                    )
                    stepFourList.add(
                        EmergenceStepBean(
                            title = "人工呼吸",
                            content = "婴儿需同时捂住口鼻吹气。",
                            imageRes = R.mipmap.emergence_step_four_img4,
                            number = 4,
                        )
                    )
                    // Four items are handed over in order, numbered 1 to 4.
                    mEmergenceStepFourAdapter.setNewData(stepFourList)

                }
            }
        }
    }

    /**
     * Left empty because every page's data is built synchronously in initPageData during initView.
     */
    override fun lazyLoadData() {

    }

    /**
     * There is no loading work on this page, so the loading hooks required by the base class do
     * nothing.
     */
    override fun showLoading(message: String) {

    }

    override fun dismissLoading() {


    }
}
