/*
 * The home screen reads a walletAddress and a type from the launching URI, loads home data through
 * the view model, and rebuilds the wallet card, banner, tab strip and per-wallet pages each time
 * assetCard emits. DcUserManager.hasLogin is checked at each emission and on each
 * CommonEventMessage, and it decides whether the screen shows real counts and wallet pages or
 * dashes and a login prompt. Custom data from the OpenInstall install and wake-up callbacks is
 * parsed into a JSON map and routed by its "route" key. EventBus is registered in onStart and
 * unregistered in onDestroy, so the two subscriber methods run only between those calls. A camera
 * permission check guards the QR scanner, and the scanner's result is either rewritten into an app
 * URI or dropped.
 */
package com.dalrora.wallet.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.bertsir.zbar.QrConfig
import cn.bertsir.zbar.QrManager
import com.dalrora.core.ext.dp2px
import com.dalrora.core.ext.hide
import com.dalrora.core.ext.visual
import com.dalrora.core.json.JsonUtil
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.route.ext.navigation
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivityWalletHomeBinding
import com.dalrora.wallet.ext.bindIndicator
import com.dalrora.wallet.ext.longToast
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.AuthManager
import com.dalrora.wallet.helper.SkeletonHelper
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.model.entity.BannerEntity
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.dalrora.wallet.model.event.CommonEventMessage
import com.dalrora.wallet.ui.home.fragment.WalletFragment
import com.dalrora.wallet.ui.home.fragment.asset.AllAssetRefreshHelper
import com.dalrora.wallet.ui.pop.PopWindowManager
import com.dalrora.wallet.uikit.indicator.adapter.ScaleImgTxtAdapter
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallAdapter
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EventRefreshHomeChildFragment
import unnamed.EventRefreshHomeWallet
import unnamed.EventSelectWalletFragment
import unnamed.ReviewHelper
import unnamed.navigationTo

//首页
class WalletHomeActivity : BaseActivity() {

    val vm: HomeViewModel by viewModels()
    /**
     * Assigned in onCreate before any setup method runs; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vb: ActivityWalletHomeBinding

    /**
     * Holds one pager title per wallet entry, in tab order. Each title is the entry's id, else its
     * walletName, else an empty string.
     */
    private val chainTitleList = ArrayList<String>() //id

    private val viewpagerAdapter: HomeVpAdapter by lazy {
        HomeVpAdapter(supportFragmentManager)
    }

    /**
     * Rebuilt from scratch by updateTabData and kept index-aligned with chainTitleList and
     * indicatorAdapter.dataList.
     */
    private val fragments = arrayListOf<Fragment>()

    private val tabNavigator: CommonNavigator by lazy {
        CommonNavigator(this)
    }

    /**
     * The tab strip adapter starts with an empty list, uses 10dp of padding converted to pixels,
     * and sends tab taps to IndicatorPageSelector.
     */
    private val indicatorAdapter: ScaleImgTxtAdapter by lazy {
        ScaleImgTxtAdapter(ArrayList()).apply {
            hideIndicator()
            padding = 10.dp2px.toInt()
            tabSelectListener = IndicatorPageSelector(this@WalletHomeActivity)
        }
    }

    private var isFirst = true
    /**
     * The launch pop-window check runs once, one second after the window first gains focus. The
     * isFirst flag keeps later focus changes from repeating it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (isFirst && hasFocus) {
            lifecycleScope.launch {
                // The delay runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed before the second passes.
                delay(1000)
                PopWindowManager.checkAppLaunchedPopWindow(this@WalletHomeActivity)
            }
            isFirst = false
        } else {
            super.onWindowFocusChanged(hasFocus)
        }
    }


    /**
     *第一次启动时，getInstall //如果已经安装过，被拉起时，getWakeUp
     */

    fun dispatchOpenInstall(customData: String) {
        // Expects customData to be JSON with a string "route". A parse error or a non-string route
        // is caught and only logged, and an empty route does nothing.
        try {
            Log.e("openInstall", customData)
            var data = customData
            // A payload wrapped in quotes with escaped inner quotes loses every backslash and then
            // its outer quotes. For example, "{\"route\":\"a\"}" in quotes becomes {"route":"a"}.
            // A lone quote character passes both checks, and substring(1, 0) then throws, which
            // the catch logs.
            if (data.startsWith("\"") && data.endsWith("\"")) {
                data = customData.replace("\\","")
                data = data.substring(1,data.length-1)
            }
            val json = JsonUtil.jsonToMap(data)
            // A route value that is not a string throws ClassCastException, which the catch below
            // handles.
            val route = json["route"] as String?
            if (route.isNullOrEmpty()) {
                return
            }
            navigation(this@WalletHomeActivity,route)
        } catch (e: Exception) {
            Log.e("openInstall", e.localizedMessage)
        }
    }

    /**
     * Nullable so that onDestroy can drop it. setupOpenInstall and onNewIntent call getWakeUp only
     * while it is non-null.
     */
    private var wakeUpAdapter: AppWakeUpAdapter? = object : AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData) {
            /** 获取渠道数据 */
            Log.d("OpenInstall", "getWakeUp : wakeupData = $appData")
            // Empty wake-up data shows a long toast and stops. Otherwise the whole payload is
            // toasted before any custom data is dispatched.
            if (appData.isEmpty()) {
                this@WalletHomeActivity.longToast("openInstall 获取参数为空")
                return
            }
            this@WalletHomeActivity.longToast("openInstall $appData")
            val channelCode = appData.channel
            /** 获取自定义参数 */
            val bindData = appData.data
            // Only the custom data string is dispatched. Routing happens only when it is
            // non-empty.
            if (bindData.isEmpty()) {
                return
            }
            dispatchOpenInstall(appData.data)
        }
    }


    override fun setupAppBar() {
        // Sets white status and navigation bars. fitsSystemWindows keeps the content below the
        // status bar.
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_ffffff)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityWalletHomeBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // A missing URI or query parameter gives an empty string, which updateTabData treats as no
        // wallet to preselect.
        vm.walletAddress = intent.data?.getQueryParameter("walletAddress") ?: ""
        vm.type = intent.data?.getQueryParameter("type") ?: ""
        // Views, the adapter and the navigator are wired before the observer is attached, so the
        // first assetCard emission finds them ready.
        setupOpenInstall()
        setupViewAndEvent()
        initObserver()
        // Waits until the activity is resumed. The skeleton covers the root until the assetCard
        // observer hides it.
        lifecycleScope.launchWhenResumed {
            skeletonHelper.showSkeletonLoading(vb.root,R.layout.skeleton_layout_home)
            vm.loadHomeInfo()
        }
    }

    private fun setupOpenInstall() {
        wakeUpAdapter?.let { OpenInstall.getWakeUp(intent, it) }
        // The install callback reports a registration only when the install data is non-empty. It
        // then dispatches custom data the same way the wake-up callback does.
        OpenInstall.getInstall(object : AppInstallAdapter() {
            override fun onInstall(appData: AppData) {
                /** 获取渠道数据 */
                if (appData.isEmpty()) {
                    return
                }
                OpenInstall.reportRegister()
                /** 获取自定义数据 */
                val bindData = appData.data
                if (bindData.isEmpty()){
                    return
                }
                dispatchOpenInstall(appData.data)
            }
        })
    }

    private fun initObserver() {
        // Each emission redraws the message badge, the wallet card, the banner and the tabs, and
        // only then hides the skeleton.
        vm.assetCard.observe(this) { cardInfo ->
            //处理头部数据
            //消息列表UI
            val unReadCount = cardInfo.pageInfo?.unReadCount ?: 0
            // The badge is visible only for an unread count above zero. A null pageInfo counts as
            // zero here.
            visual(vb.tvTip, unReadCount > 0)
            vb.tvTip.text = "${cardInfo.pageInfo?.unReadCount}"
            //钱包信息UI
            vb.cardWalletState.apply {
                // A logged-in user gets the three counts, the main wallet name and a no-op name
                // click. The manage-wallet entry is hidden in review mode.
                if(DcUserManager.hasLogin){
                    tvAddressCount.text = "${cardInfo.assetsData?.addressCount}"
                    tvAssetCount.text = "${cardInfo.assetsData?.assetsCount}"
                    tvDealCount.text = "${cardInfo.assetsData?.dealCount}"
                    tvName.text = ReviewHelper.getMainWalletName()
                    hide(ivLoginArrow)
                    tvName.setOnShakeClickListener(EmptyViewClickListener)
                    if (ReviewHelper.isReview()){
                        hide(layoutManageWallet,true)
                    }else{
                        hide(layoutManageWallet,false)
                    }
                }else{
                    // A logged-out user gets dashes in place of counts and a name click that
                    // navigates to login.
                    tvAddressCount.text = "-"
                    tvAssetCount.text = "-"
                    tvDealCount.text = "-"
                    tvName.text = "请登录"
                    hide(ivLoginArrow,false)
                    tvName.setOnShakeClickListener(
                        LoginNavigationClick(this@WalletHomeActivity)
                    )
                    hide(layoutManageWallet)
                }
            }
            //banner
            val bannersInfo = cardInfo.banners
            // Exactly one of the banner layer and the indicator spacer ends up visible, depending
            // on whether any banners arrived.
            if (!bannersInfo.isNullOrEmpty()){
                visual(vb.layerBanner)
                hide(vb.spaceIndicator)
                //设置广告图
                setupBanner(bannersInfo)
            }else{
                hide(vb.layerBanner)
                visual(vb.spaceIndicator)
            }
            //钱包内容
            updateTabData(cardInfo.wallets ?: arrayListOf())
            skeletonHelper.hideSkeletonLoading()
        }
        vm.finishRefresh.observe(this){
            vb.smRefresh.finishRefresh()
        }
    }

    /**
     * Image URLs are added in banner order, so the click position indexes the same banners list.
     * Taps on a banner with a null targetUrl are ignored.
     */
    private fun setupBanner(banners:ArrayList<BannerEntity>){
        vb.banner.apply {
            setImageLoader(BannerImageLoader())
            val fullBannerUrls = ArrayList<String?>()
            banners.forEach {
                fullBannerUrls.add(it.imageUrl)
            }
            setImages(fullBannerUrls)
            start()
            setOnBannerListener {
                val url = banners[it].targetUrl
                if (url != null) {
                    DcUriRequest(this@WalletHomeActivity, url).start()
                }
            }
        }
    }

    /**
     * There are three outcomes: a login prompt, an empty-wallet prompt, or pages built from the
     * list. Building pages changes the caller's list by inserting a synthetic "all" entry at index
     * 0, so the first tab is the all-assets page.
     */
    private fun updateTabData(list: ArrayList<WalletAccountEntity>) {
        /**
         * 未登录则不展示，显示只有登录才可以使用
         * 已登录未绑定不显示，提供绑定按钮
         */
        if(!DcUserManager.hasLogin){
            hide(vb.vpHome)
            hide(vb.layerIndicator)
            hide(vb.layerUnLogin.root,false)
            hide(vb.layerNoWallet.root)
            return
        }
        // Review mode skips the empty check and always shows the pager, with at least the "all"
        // entry.
        if(ReviewHelper.isReview()){
            hide(vb.layerUnLogin.root)
            hide(vb.layerNoWallet.root)
            visual(vb.layerIndicator)
            visual(vb.vpHome)
            list.add(0,WalletAccountEntity(false,"all",null,"全部",null,false,false,null,false,false,false))
        }else{
            // With no wallets, the method shows the no-wallet layer with a button to wallet
            // management. It returns before any fragment is built.
            if (list.isEmpty()){
                hide(vb.layerUnLogin.root)
                hide(vb.layerNoWallet.root,false)
                vb.layerNoWallet.tvBtn.setOnShakeClickListener {
                    navigationTo(this@WalletHomeActivity,"/walletManage")
                }
                hide(vb.vpHome)
                hide(vb.layerIndicator)
                if(ReviewHelper.isReview()){
                    hide(vb.layerNoWallet.tvBtn)
                    vb.layerNoWallet.tvHint.text = "空空如也"
                }
                return
            }else{
                hide(vb.layerUnLogin.root)
                hide(vb.layerNoWallet.root)
            }
            hide(vb.vpHome,false)
            hide(vb.layerIndicator,false)
            list.add(0,WalletAccountEntity(false,"all",null,"全部",null,false,false,null,false,false,false))
        }
        // The last entry whose walletAddress matches wins. With no match, the index stays 0, the
        // "all" tab. Example: for [all, A, B] with vm.walletAddress equal to B's address,
        // currentIndex becomes 2.
        var currentIndex = 0 //需要选中的钱包位置
        if(!vm.walletAddress.isNullOrEmpty()){
            list.forEachIndexed { index, walletAccountEntity ->
                if (walletAccountEntity.walletAddress.equals(vm.walletAddress)){
                    currentIndex = index
                }
            }
        }
        chainTitleList.clear()
        //更新viewPager
        chainTitleList.addAll(list.map { it.id ?: it.walletName ?: "" })
        // The limit equals the page count, so every wallet page stays alive and none is recreated
        // on swipe.
        vb.vpHome.offscreenPageLimit = chainTitleList.size
        fragments.clear()
        // Creates one WalletFragment per entry. Only the entry matching vm.walletAddress receives
        // vm.type, and every other entry gets an empty type.
        list.forEach {
            //判断是否需要更新到哪个子钱包
            val child = WalletFragment.newInstance(
                it.id ?: "",
                it.isSyncing == true,
                if(it.walletAddress.equals(vm.walletAddress)) vm.type else "",
                it
            )
            child.walletAddress = it.walletAddress
            fragments.add(child)
        }

        // The pager is refreshed before the tab strip so that both hold the same order.
        viewpagerAdapter.refreshFragments(chainTitleList, fragments)
        //更新tabLayout
        indicatorAdapter.dataList.clear()
        indicatorAdapter.dataList.addAll(list)
        indicatorAdapter.notifyDataSetChanged()

        // After preselecting, the method posts EventSelectWalletFragment when a type is set. It
        // then clears both values, so a later reload from a pull, an event or a new intent does
        // not jump back to this wallet.
        if (!vm.walletAddress.isNullOrEmpty()){
            vb.vpHome.setCurrentItem(currentIndex) //当前页面
            if (!vm.type.isNullOrEmpty()) {
                EventBus.getDefault().post(EventSelectWalletFragment(vm.walletAddress, vm.type))
            }
            vm.apply {
                vm.walletAddress = ""
                vm.type = ""
            }
        }

    }

    //初始化点击事件
    private fun setupViewAndEvent() {
        // Listeners are wired once. Handlers that depend on login read DcUserManager.hasLogin at
        // click time, not at setup.
        updateMessageState()
        if (!DcUserManager.hasLogin){
            resetLoginOutState()
        }
        vb.layerUnLogin.tvBtn.setOnShakeClickListener{
            navigationTo(this,"/login")
        }
        //刷新
        vb.smRefresh.setEnableRefresh(DcUserManager.hasLogin)
        // Reloads home data and posts the selected tab's wallet id, which is empty when none has
        // been chosen. The finishRefresh observer stops the animation.
        vb.smRefresh.setOnRefreshListener {
            vm.loadHomeInfo()
            val currentWalletId = vm.currentSelectId ?: ""
            EventBus.getDefault()
                .post(EventRefreshHomeChildFragment(currentWalletId))
        }
        //钱包排序
        vb.ivMoreAccount.setOnShakeClickListener{
            if (DcUserManager.hasLogin){
                navigationTo(this, "/walletSort")
            }else{
                navigationTo(this, "/login")
            }
        }
        //个人中心
        vb.ivProfile.setOnShakeClickListener{
            if (DcUserManager.hasLogin){
                navigationTo(this, "/profile")
            }else{
                navigationTo(this, "/login")
            }
        }
        //消息中心
        vb.ivMsg.setOnShakeClickListener(MessageListClick(vb,this))
        //扫码
        vb.ivSys.setOnShakeClickListener {

            // Permission is requested only when it is missing. A denial does nothing.
            if (!PermissionX.isGranted(this, android.Manifest.permission.CAMERA)) {
                PermissionX.init(this)
                    .permissions(
                        android.Manifest.permission.CAMERA
                    ).request { allGranted, _, _ ->
                        if (allGranted) {
                            startSys()
                        }
                    }
            }else{
                startSys()
            }
        }
        //钱包卡片
        vb.cardWalletState.apply {
            //钱包地址管理
            layerWalletAddress.setOnShakeClickListener {
                // Ignored in review mode or when logged out.
                if (ReviewHelper.isReview()){
                    return@setOnShakeClickListener
                }
                if (!DcUserManager.hasLogin){
                    return@setOnShakeClickListener
                }
                navigationTo(this@WalletHomeActivity,"/walletManage")
            }
            //查看全部资产
            layerAllAsset.setOnShakeClickListener(AllTabSwitchClick(vb, this@WalletHomeActivity))
            //交易记录流水
            layerRecentDeal.setOnShakeClickListener {
                if (!DcUserManager.hasLogin){
                    return@setOnShakeClickListener
                }
                navigationTo(this@WalletHomeActivity,"/message/list")
            }
            //管理钱包
            layoutManageWallet.setOnShakeClickListener {
                if (ReviewHelper.isReview()){
                    return@setOnShakeClickListener
                }
                if(DcUserManager.hasLogin){
                    navigationTo(this@WalletHomeActivity,"/walletManage")
                }else{
                    navigationTo(this@WalletHomeActivity,"/login")
                }

            }
        }
        //设置tab
        vb.vpHome.adapter = viewpagerAdapter

        vb.vpHome.bindIndicator(vb.tabLayout){
            // On each page change, stores the id of the wallet at that position in
            // cacheHomeData.wallets as the current selection used by refresh.
            vm.currentSelectId = vm.cacheHomeData?.wallets?.get(it)?.id
        }
        // With adjustMode off, tabs keep their own widths and scroll instead of splitting the
        // screen width.
        tabNavigator.adjustMode = false
        tabNavigator.adapter = indicatorAdapter
        vb.tabLayout.navigator = tabNavigator
        vb.cardWalletState.apply {
            tvHintAddressCount.text = ReviewHelper.getHintAddressCount()
            tvHintAssetCount.text = ReviewHelper.getHintAssetCount()
            tvHintDealCount.text = ReviewHelper.getHintDealCount()
        }
    }
    /**
     * Property initializers run at construction in declaration order, so this helper exists before
     * onCreate uses it.
     */
    private val skeletonHelper = SkeletonHelper()
    private var mExitTime = 0L
    /**
     * Back is always consumed. A press more than 2000 ms after the last recorded one only toasts
     * and records the time. A press within 2000 ms sends a home intent, leaving this activity in
     * place. Example: presses at 0 and 1500 ms go home, while presses at 0 and 2500 ms toast
     * twice.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toast("再按一返回键退出iNF")
                mExitTime = System.currentTimeMillis()
            } else {
                val i = Intent(Intent.ACTION_MAIN)
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                i.addCategory(Intent.CATEGORY_HOME)
                startActivity(i)
            }
            true
        } else super.onKeyDown(keyCode, event)
    }
    /**
     * Drops the wake-up adapter and unregisters from EventBus, ending both subscriber methods.
     */
    override fun onDestroy() {
        super.onDestroy()
        wakeUpAdapter = null
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, but unregistering happens only in
        // onDestroy. The check avoids EventBus throwing on a second register of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Reloads home data on the main thread. The observer then redraws the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: EventRefreshHomeWallet) {
        vm.loadHomeInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userStateChange(event: CommonEventMessage) {
        AllAssetRefreshHelper.isNeedRefresh = true
        updateMessageState()
        if (DcUserManager.hasLogin){
            vm.loadHomeInfo()
            visual(vb.ivMsg)
            visual(vb.ivSys)
            vb.smRefresh.setEnableRefresh(true)
        }else{
            resetLoginOutState()
        }
    }

    /**
     * 重置退出登录状态
     */
    private fun resetLoginOutState(){
        hide(vb.ivMsg)
        hide(vb.tvTip)
        hide(vb.ivSys)
        vb.cardWalletState.apply {
            tvAddressCount.text = "-"
            tvAssetCount.text = "-"
            tvDealCount.text = "-"
            tvName.text = "请登录"
            visual(ivLoginArrow)
            tvName.setOnShakeClickListener {
                navigationTo(this@WalletHomeActivity,"/login")
            }
            hide(layoutManageWallet)
        }
        viewpagerAdapter.refreshFragments(arrayListOf(), arrayListOf())
        indicatorAdapter.dataList.clear()
        indicatorAdapter.dataList.addAll(arrayListOf<WalletAccountEntity>())
        indicatorAdapter.notifyDataSetChanged()
        vb.smRefresh.setEnableRefresh(false)
        visual(vb.layerUnLogin.root)
        hide(vb.vpHome)
        hide(vb.layerNoWallet.root)
        hide(vb.layerIndicator)
    }

    /**
     * The unread badge is only hidden here. The assetCard observer shows it when the count is
     * above zero.
     */
    private fun updateMessageState(){
        if (DcUserManager.hasLogin){
            visual(vb.ivMsg)
            visual(vb.ivSys)
        }else{
            hide(vb.ivMsg)
            hide(vb.ivSys)
            hide(vb.tvTip)
        }
    }

    /**
     * getIntent still returns the first intent, because setIntent is not called here. For that
     * reason, the new intent is passed explicitly to each step below.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        recordBrowserUri(intent)
        /**
         * 被拉起时需手动调用getWakeUp
         */
        wakeUpAdapter?.let { OpenInstall.getWakeUp(intent, it) }
        // Reloads only when the new intent carries a walletAddress. updateTabData then selects
        // that wallet and clears the pending values.
        if(!intent.data?.getQueryParameter("walletAddress").isNullOrEmpty()){
            vm.walletAddress = intent.data?.getQueryParameter("walletAddress") ?: ""
            vm.type = intent.data?.getQueryParameter("type") ?: ""
            vm.loadHomeInfo()
        }
    }

    /**
     * Acts only on URIs with this scheme. referrer can be null, in which case nothing is recorded.
     */
    private fun recordBrowserUri(intent: Intent) {
        val url = intent.dataString
        if (url?.startsWith("fwbs5n://") == true) {
            //来自浏览器拉起，尝试获取 caller package name
            val callerPackage = this.referrer
            callerPackage?.let { AuthManager.recordCallerAppUrl(callerPackage) }
        }
    }


    /**
     * 启动扫描
     */
    private fun startSys(){
        val config = QrConfig.Builder()
            .setShowTitle(true)//显示标题，默认显示
            .setTitleText("")//标题文字
            .setTitleBackgroudColor(0)//标题背景色，默认透明
            .setBackImageRes(R.drawable.icon_white_back)//设置返回按钮图片
            .setShowDes(true)//显示描述
            .setDesText("扫描二维码")//设置描述文字
            .setShowLight(true)//显示闪光灯开关，默认显示
            .setShowAlbum(true)//显示相册选取，默认显示
            .setCornerColor(-1)//扫描框的角的颜色
            .setLineColor(-1)//扫描线的颜色
            .setLineSpeed(2000)//扫描线的速度
            .setScanType(1)//设置扫描类型
            .setScanViewType(1)//扫描View的类型
            .setCustombarcodeformat(25)//配置自定义条码
            .setPlaySound(true)//是否扫描成功后bi~的声音
            .setNeedCrop(true)//是否需要扫码框裁剪图片
            .setIsOnlyCenter(true)//是否识别框中的二维码
            .setShowZoom(false)
            .setAutoZoom(false)
            .setFingerZoom(false)
            .setScreenOrientation(1)
            .setDoubleEngine(false)//双引擎识别
            .setOpenAlbumText("选择要识别的图片")
            .setLooperScan(false)//循环滚动扫描线
            .setLooperWaitTime(5*1000)//循环滚动的间隔时间
            .setScanLineStyle(1)//设置线的样式
            .setAutoLight(false)//是否自动开灯光
            .setShowVibrator(false)//是否震动
            .create()

        QrManager.getInstance().init(config).startScan(this) { result ->
            if(result.content.contains("https://app.scanhost.example/")){
                val scheme = result.content.replace("https://app.scanhost.example/","inf://")
                DcUriRequest(this,scheme).putUriParameter("isScannedQrCode", "true").start()
            }else if(result.content.startsWith("inf://app/oauth")){
                DcUriRequest(this,result.content).putUriParameter("isScannedQrCode", "true").start()
            }
        }
    }
}
