package com.drabedex.abs.ii.lib;

/**
 * Resource ids of this package's code, by the holder names the code reads.
 */
public final class ResourceIds {
    public static final class Arrays {
        public static final int rvfidtfbeTiukwahkitnk = R.array.rvfidtfbeTiukwahkitnk;
        public static final int rvfidtfbeTiukwahkitnkVebutj = R.array.rvfidtfbeTiukwahkitnkVebutj;
    }

    public static final class Colors {
        public static final int rbx_gkedgt_mqeibjbfr = R.color.rbx_gkedgt_mqeibjbfr;
    }

    public static final class DrawableIds {
        public static final int rbx2_gsjiuzwxxxve_ncgg = R.drawable.rbx2_gsjiuzwxxxve_ncgg;
    }

    public static final class Drawables {
        public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
        public static final int rbx_svxyocsuo_qhtklrgnrt = R.drawable.rbx_svxyocsuo_qhtklrgnrt;
        public static final int urfwwk_ihpuit = R.drawable.urfwwk_ihpuit;
    }

    public static final class id {
        public static final int content_frame = R.id.dann_eeoDtkufph;
        public static final int dann_eeoDtkufph = R.id.dann_eeoDtkufph;
        public static final int fragmentContainer = R.id.dann_eeoDtkufph;
        public static final int menu_facebook = R.id.dannMxrk_uffislUj_tnFtgubdfe;
        public static final int menu_google_plus = R.id.dannMxrk_uffislUj_tnGhswltPfrw;
        public static final int menu_settings = R.id.dannMxrk_bflb_pifuyAhi;
        public static final int menu_setup = R.id.dannMxrk_iiukwahke_ahi;
        public static final int menu_share = R.id.dannMxrk_bflb_horrj;
        public static final int menu_twitter = R.id.dannMxrk_uffislUj_tnTpmjtti;
    }

    public static final class Ids {
        public static final int cekt_wvqwti = R.id.cekt_wvqwti;
        public static final int dann_mselqrl = R.id.dann_mselqrl;
        public static final int desu_fshe = R.id.desu_fshe;
        public static final int desu_lgxeslfb = R.id.desu_lgxeslfb;
        public static final int desu_lijtxeap = R.id.desu_lijtxeap;
        public static final int desu_pshkdln_wtsvcyoj = R.id.desu_pshkdln_wtsvcyoj;
        public static final int desu_tfeui_uywxp = R.id.desu_tfeui_uywxp;
        public static final int desu_xburrzmbw = R.id.desu_xburrzmbw;
        public static final int desu_zijPgf = R.id.desu_zijPgf;
        public static final int urfwwk_banfoq = R.id.urfwwk_banfoq;
    }

    public static final class LayoutIds {
        public static final int rbx_xkewmten_eqvlt_atl = R.layout.rbx_xkewmten_eqvlt_atl;
        public static final int rbx_xkewmten_eqvltfph = R.layout.rbx_xkewmten_eqvltfph;
        public static final int rbx_xkewmten_xghesqalxefp = R.layout.rbx_xkewmten_xghesqalxefp;
    }

    public static final class Layouts {
        public static final int rbx_svxyvxks_ppbecmej = R.layout.rbx_svxyvxks_ppbecmej;
    }

    public static final class Menus {
        public static final int desu_feyn = R.menu.desu_feyn;
    }

    public static final class string {
        public static final int appVersionUtils_DownloadingLatestAppVersion = R.string.appVersionUtils_DownloadingLatestAppVersion;
        public static final int appVersionUtils_DownloadingLatestAppVersionFailed = R.string.appVersionUtils_DownloadingLatestAppVersionFailed;
        public static final int externalLinkUrl = R.string.externalLinkUrl;
        public static final int share_message = R.string.share_message;
        public static final int share_subject = R.string.share_subject;
        public static final int updateCheckUrl = R.string.updateCheckUrl;
    }

    public static final class StringIds {
        public static final int appVersionUtils_CheckingForLatestAppVersion = R.string.appVersionUtils_CheckingForLatestAppVersion;
        public static final int appVersionUtils_CurrentAppVersion = R.string.appVersionUtils_CurrentAppVersion;
        public static final int appVersionUtils_CurrentAppVersionIsUpToDate = R.string.appVersionUtils_CurrentAppVersionIsUpToDate;
        public static final int appVersionUtils_Download = R.string.appVersionUtils_Download;
        public static final int appVersionUtils_GettingNewAppVersionInfoFailed = R.string.appVersionUtils_GettingNewAppVersionInfoFailed;
        public static final int appVersionUtils_GoToMarket = R.string.appVersionUtils_GoToMarket;
        public static final int appVersionUtils_NewAppVersion = R.string.appVersionUtils_NewAppVersion;
        public static final int appVersionUtils_NewAppVersionAvailable = R.string.appVersionUtils_NewAppVersionAvailable;
        public static final int appVersionUtils_ThereIsNoInternetConnection = R.string.appVersionUtils_ThereIsNoInternetConnection;
        public static final int desu_feyn_AvlyiAgp = R.string.desu_feyn_AvlyiAgp;
        public static final int desu_feyn_AvlyiAgpEny = R.string.desu_feyn_AvlyiAgpEny;
        public static final int desu_feyn_Sbxvt = R.string.desu_feyn_Sbxvt;
        public static final int desu_feyn_klxrhsrtjAhi = R.string.desu_feyn_klxrhsrtjAhi;
        public static final int desu_feyn_klxrhsrtjAhiEdg = R.string.desu_feyn_klxrhsrtjAhiEdg;
        public static final int drawerCloseDescription = R.string.drawerCloseDescription;
        public static final int drawerOpenDescription = R.string.drawerOpenDescription;
        public static final int eaaiytxyoc_AysjaWowkgnx = R.string.eaaiytxyoc_AysjaWowkgnx;
        public static final int eaaiytxyoc_AysjaWowkgnxEnv = R.string.eaaiytxyoc_AysjaWowkgnxEnv;
        public static final int eaaiytxyoc_Euigjzsjs = R.string.eaaiytxyoc_Euigjzsjs;
        public static final int eaaiytxyoc_GbxPyf = R.string.eaaiytxyoc_GbxPyf;
        public static final int eaaiytxyoc_MlvtCrysap = R.string.eaaiytxyoc_MlvtCrysap;
        public static final int eaaiytxyoc_MlvtCrysapErw = R.string.eaaiytxyoc_MlvtCrysapErw;
        public static final int eaaiytxyoc_Sbxipegx = R.string.eaaiytxyoc_Sbxipegx;
        public static final int eaaiytxyoc_Szltkllj = R.string.eaaiytxyoc_Szltkllj;
        public static final int eaaiytxyoc_Wlvzvlt = R.string.eaaiytxyoc_Wlvzvlt;
        public static final int eoyixbgqtxfh_AewcihalbsdRjehfrv = R.string.eoyixbgqtxfh_AewcihalbsdRjehfrv;
        public static final int grnvsvcPoazwvLxub_urg = R.string.grnvsvcPoazwvLxub_urg;
        public static final int ierifwihTton = R.string.ierifwihTton;
        public static final int jeytagki_jz_xteszcftahrLacxoxkt = R.string.jeytagki_jz_xteszcftahrLacxoxkt;
        public static final int killActivities_btnGoToDeveloperSettings = R.string.killActivities_btnGoToDeveloperSettings;
        public static final int killActivities_dialogMessage = R.string.killActivities_dialogMessage;
        public static final int killActivities_dialogWarning = R.string.killActivities_dialogWarning;
        public static final int krfnkeejeAgj = R.string.krfnkeejeAgj;
        public static final int krfnkeejeAgjHiawDiflgzIdfd = R.string.krfnkeejeAgjHiawDiflgzIdfd;
        public static final int krfnkeejeAgjQytzkitn = R.string.krfnkeejeAgjQytzkitn;
        public static final int krfnkeejeAgj_OeleCfyftbTrpemieiviWjbkbxu = R.string.krfnkeejeAgj_OeleCfyftbTrpemieiviWjbkbxu;
        public static final int nowkgnx_dxrflk_QliyWgkoeui = R.string.nowkgnx_dxrflk_QliyWgkoeui;
        public static final int rbtulAfi_BvficMbjcqek = R.string.rbtulAfi_BvficMbjcqek;
        public static final int rbtulAfi_BvficMbjcqekIrvo = R.string.rbtulAfi_BvficMbjcqekIrvo;
        public static final int rbtulAfi_Frn = R.string.rbtulAfi_Frn;
        public static final int rbtulAfi_FrnIruv = R.string.rbtulAfi_FrnIruv;
        public static final int rbtulAfi_iyySiryvt = R.string.rbtulAfi_iyySiryvt;
        public static final int rbtulAfi_iyySiryvtInxh = R.string.rbtulAfi_iyySiryvtInxh;
        public static final int rbtulAfi_psirxWviktul = R.string.rbtulAfi_psirxWviktul;
        public static final int rbtulAfi_psirxWviktulBsek = R.string.rbtulAfi_psirxWviktulBsek;
        public static final int rbtulAfi_psirxWviktulSycmpis = R.string.rbtulAfi_psirxWviktulSycmpis;
        public static final int rbtulAfi_uflLivledfrqAfiWdielyi = R.string.rbtulAfi_uflLivledfrqAfiWdielyi;
        public static final int rbtulAtf_Lzwbrhlj = R.string.rbtulAtf_Lzwbrhlj;
        public static final int rbtulAtf_Lzwbrhlj_Bewiw = R.string.rbtulAtf_Lzwbrhlj_Bewiw;
        public static final int rbtulAtf_Lzwbrhlj_Fofm = R.string.rbtulAtf_Lzwbrhlj_Fofm;
        public static final int rbtulAtf_Tiukwahkitnk = R.string.rbtulAtf_Tiukwahkitnk;
        public static final int rbtulAtf_TiukwahkitnkIrvo = R.string.rbtulAtf_TiukwahkitnkIrvo;
        public static final int rbtulAtf_eicserfgoqiur = R.string.rbtulAtf_eicserfgoqiur;
        public static final int rbtulAtf_kvlpmdu = R.string.rbtulAtf_kvlpmdu;
        public static final int rbtulAtf_rfhqera = R.string.rbtulAtf_rfhqera;
        public static final int rbtulAtf_rfhqeraSurmskc = R.string.rbtulAtf_rfhqeraSurmskc;
        public static final int rbtulAtf_ryyzoFviLftwlxApeVyowxve = R.string.rbtulAtf_ryyzoFviLftwlxApeVyowxve;
        public static final int rbtulAtf_svpbpdwvr = R.string.rbtulAtf_svpbpdwvr;
        public static final int rbtulAtf_tlfx = R.string.rbtulAtf_tlfx;
        public static final int rbx_sit_npdy = R.string.rbx_sit_npdy;
        public static final int uiflgz_qtivhqmdu = R.string.uiflgz_qtivhqmdu;
        public static final int uiflgz_qtivhqmdu_isfg = R.string.uiflgz_qtivhqmdu_isfg;
        public static final int woqooUw = R.string.woqooUw;
        public static final int woqooUwOnFrwbfdvb = R.string.woqooUwOnFrwbfdvb;
        public static final int woqooUwOnGfidptPcux = R.string.woqooUwOnGfidptPcux;
        public static final int woqooUwOnTncqxty = R.string.woqooUwOnTncqxty;
    }

    public static final class Themes {
        public static final int rbx_svxyvxks_qppe_uhggi = R.style.rbx_svxyvxks_qppe_uhggi;
        public static final int rbx_svxyvxks_qppe_yateij = R.style.rbx_svxyvxks_qppe_yateij;
    }

    public static final class ViewIds {
        public static final int contentFrame = R.id.dann_eeoDtkufph;
        public static final int dann_eeoSazxfrvMvnz = R.id.dann_eeoSazxfrvMvnz;
        public static final int rbtulAfi_ionAfdbk1 = R.id.rbtulAfi_ionAfdbk1;
        public static final int rbtulAfi_ionBiaspMzsueii = R.id.rbtulAfi_ionBiaspMzsueii;
        public static final int rbtulAfi_ionBiaspMzsueiiTxkfb = R.id.rbtulAfi_ionBiaspMzsueiiTxkfb;
        public static final int rbtulAfi_ionFei = R.id.rbtulAfi_ionFei;
        public static final int rbtulAfi_ionFeiTztqe = R.id.rbtulAfi_ionFeiTztqe;
        public static final int rbtulAfi_ionTltSvcwel = R.id.rbtulAfi_ionTltSvcwel;
        public static final int rbtulAfi_ionTltSvcwelTmjlt = R.id.rbtulAfi_ionTltSvcwelTmjlt;
        public static final int rbtulAfi_ionTmisv1 = R.id.rbtulAfi_ionTmisv1;
        public static final int rbtulAfi_ionTmisv2 = R.id.rbtulAfi_ionTmisv2;
        public static final int rbtulAfi_ionWsgrfuySmfqqrn = R.id.rbtulAfi_ionWsgrfuySmfqqrn;
        public static final int rbtulAfi_ionWsgrfuySmfqqrnTcqpt = R.id.rbtulAfi_ionWsgrfuySmfqqrnTcqpt;
        public static final int rbtulAtf_BvymwLptessw = R.id.rbtulAtf_BvymwLptessw;
        public static final int rbtulAtf_Cfhqera = R.id.rbtulAtf_Cfhqera;
        public static final int rbtulAtf_Dvpbpdwvr = R.id.rbtulAtf_Dvpbpdwvr;
        public static final int rbtulAtf_Elfx = R.id.rbtulAtf_Elfx;
        public static final int rbtulAtf_FfhqLxjvnxe = R.id.rbtulAtf_FfhqLxjvnxe;
        public static final int rbtulAtf_PicserfPoqiur = R.id.rbtulAtf_PicserfPoqiur;
        public static final int rbtulAtf_Tiukwahkitnk = R.id.rbtulAtf_Tiukwahkitnk;
        public static final int rbtulAtf_TvljwOmUsj = R.id.rbtulAtf_TvljwOmUsj;
        public static final int rbtulAtf_Vvlpmdu = R.id.rbtulAtf_Vvlpmdu;
        public static final int rbtulAtf_hvjxvpafrLiuxrieh = R.id.rbtulAtf_hvjxvpafrLiuxrieh;
        public static final int rbtulAtf_ryyzoNlnVjrkbsd = R.id.rbtulAtf_ryyzoNlnVjrkbsd;
    }

    public static final class Views {
        public static final int dannMxrk_bflb_horrj = R.id.dannMxrk_bflb_horrj;
        public static final int dannMxrk_bflb_pifuyAhi = R.id.dannMxrk_bflb_pifuyAhi;
        public static final int dannMxrk_iiukwahke_ahi = R.id.dannMxrk_iiukwahke_ahi;
        public static final int dannMxrk_uffislUj = R.id.dannMxrk_uffislUj;
        public static final int dannMxrk_uffislUj_tnFtgubdfe = R.id.dannMxrk_uffislUj_tnFtgubdfe;
        public static final int dannMxrk_uffislUj_tnGhswltPfrw = R.id.dannMxrk_uffislUj_tnGhswltPfrw;
        public static final int dannMxrk_uffislUj_tnTpmjtti = R.id.dannMxrk_uffislUj_tnTpmjtti;
        public static final int dann_eeoDtkufph = R.id.dann_eeoDtkufph;
    }
}
