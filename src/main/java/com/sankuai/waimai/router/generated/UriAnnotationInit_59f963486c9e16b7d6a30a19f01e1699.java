/*
 * Builds the app's URI route table. When the router calls init, each register call maps one https
 * URI on a single fixed host, plus a path, to the activity class that should open for it. All 32
 * entries share the same scheme, host and trailing false argument, so only the path and the target
 * class vary. The class keeps no state: its whole effect is the set of entries it hands to the
 * given handler, and it is found at runtime through the service entry that names it.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

/**
 * Registers the URI routes of the app's activities.
 */
public class UriAnnotationInit_59f963486c9e16b7d6a30a19f01e1699 implements IUriAnnotationInit {

    /**
     * Runs the registrations in source order against the handler it is given and keeps nothing
     * afterwards. Targets are passed as class-name strings, so this class has no compile-time link
     * to the activities. Moving or renaming an activity leaves its entry naming a class that no
     * longer exists unless the string is changed too.
     */
    @Override
    public void init(UriAnnotationHandler handler) {
        // Paths are plain strings: /authorize, /authorize/information and /authorize/wallet are
        // three separate entries, each with its own target activity.
        handler.register("https", "app.wallet.example", "/authorize", "com.dalrora.wallet.ui.authorized.wallet.AccountAuthorizeActivity", false);
        handler.register("https", "app.wallet.example", "/authorize/information", "com.dalrora.wallet.ui.authorized.infomation.AuthorizedInfoActivity", false);
        handler.register("https", "app.wallet.example", "/authorize/wallet", "com.dalrora.wallet.ui.authorized.manage.AuthorizeManageActivity", false);
        handler.register("https", "app.wallet.example", "/asset/dealConfirm", "com.dalrora.wallet.ui.authorized.trans.AssetTransActivity", false);
        handler.register("https", "app.wallet.example", "/home/wallet", "com.dalrora.wallet.ui.home.WalletHomeActivity", false);
        // Dialog-style routes need nothing extra here. Each is one more path-to-class entry with
        // the same arguments as the full screens.
        handler.register("https", "app.wallet.example", "/dialog/host", "com.dalrora.wallet.ui.pop.ActivityDialog", false);
        handler.register("https", "app.wallet.example", "/common/updateVerDialog", "com.dalrora.wallet.ui.pop.AppUpdateDialog", false);
        handler.register("https", "app.wallet.example", "/common/commonImgDialog", "com.dalrora.wallet.ui.pop.CommonImgDialogActivity", false);
        handler.register("https", "app.wallet.example", "/common/rewordPop", "com.dalrora.wallet.ui.pop.RewordPopActivity", false);
        // The /splash path opens the boot activity, which shows that a path and its target class
        // name need not share words.
        handler.register("https", "app.wallet.example", "/splash", "com.dalrora.wallet.ui.boot.BootActivity", false);
        handler.register("https", "app.wallet.example", "/message/list", "com.dalrora.wallet.ui.message.MessageActivity", false);
        handler.register("https", "app.wallet.example", "/about", "com.dalrora.wallet.ui.about.AboutActivity", false);
        handler.register("https", "app.wallet.example", "/contract/detail", "com.dalrora.wallet.ui.detail.contract.ContractDetailActivity", false);
        handler.register("https", "app.wallet.example", "/asset/detail", "com.dalrora.wallet.ui.detail.collection.DetailActivity", false);
        handler.register("https", "app.wallet.example", "/token/detail", "com.dalrora.wallet.ui.detail.tokens.TokenDetailActivity", false);
        handler.register("https", "app.wallet.example", "/profile", "com.dalrora.wallet.ui.profile.ProfileActivity", false);
        handler.register("https", "app.wallet.example", "/theme", "com.dalrora.wallet.ui.theme.ThemeActivity", false);
        handler.register("https", "app.wallet.example", "/walletHint", "com.dalrora.wallet.ui.wallet.hint.AddWalletHintActivity", false);
        handler.register("https", "app.wallet.example", "/importWallet", "com.dalrora.wallet.ui.wallet.importWallet.ImportWalletActivity", false);
        handler.register("https", "app.wallet.example", "/walletSort", "com.dalrora.wallet.ui.wallet.sort.SortWalletActivity", false);
        handler.register("https", "app.wallet.example", "/createWallet", "com.dalrora.wallet.ui.wallet.creat.CreateWalletActivity", false);
        handler.register("https", "app.wallet.example", "/dataOutPut", "com.dalrora.wallet.ui.wallet.output.OutputActivity", false);
        handler.register("https", "app.wallet.example", "/modifyRemark", "com.dalrora.wallet.ui.wallet.modify.ModifyRemarkActivity", false);
        handler.register("https", "app.wallet.example", "/walletManage", "com.dalrora.wallet.ui.wallet.manage.ManageWalletActivity", false);
        handler.register("https", "app.wallet.example", "/accountManage", "com.dalrora.wallet.ui.account.accountManage.AccountManageActivity", false);
        handler.register("https", "app.wallet.example", "/giveUpAccount", "com.dalrora.wallet.ui.account.giveUp.GiveUpAccountActivity", false);
        handler.register("https", "app.wallet.example", "/modifyMobile", "com.dalrora.wallet.ui.account.modifyMobile.ModifyMobileActivity", false);
        handler.register("https", "app.wallet.example", "/userInfo", "com.dalrora.wallet.ui.account.edit.EditProfileActivity", false);
        handler.register("https", "app.wallet.example", "/accountCertification", "com.dalrora.wallet.ui.account.certification.CertificationActivity", false);
        handler.register("https", "app.wallet.example", "/login", "com.dalrora.wallet.ui.login.LoginActivity", false);
        // Both browser paths go to the same web activity, so one class serves two routes. Anything
        // that treats them differently must read the incoming URI itself.
        handler.register("https", "app.wallet.example", "/browser/internal", "com.dalrora.wallet.web.WebActivity", false);
        handler.register("https", "app.wallet.example", "/browser/hybird", "com.dalrora.wallet.web.WebActivity", false);
    }
}
