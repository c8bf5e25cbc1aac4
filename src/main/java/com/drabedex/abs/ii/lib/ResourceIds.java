package com.drabedex.abs.ii.lib;

/**
 * Resource ids that the code reads through named groups; each field is the aapt id of the
 * resource of the same name.
 */
public final class ResourceIds
{
    public static final class Drawables
    {
        public static final int rbx2_xburrzmb_1h = R.drawable.rbx2_xburrzmb_1h;
        public static final int rbx2_xburrzmb_1i = R.drawable.rbx2_xburrzmb_1i;
        public static final int rbx2_xburrzmb_2h = R.drawable.rbx2_xburrzmb_2h;
        public static final int rbx2_xburrzmb_2i = R.drawable.rbx2_xburrzmb_2i;
        public static final int rbx2_xburrzmb_3h = R.drawable.rbx2_xburrzmb_3h;
        public static final int rbx2_xburrzmb_3i = R.drawable.rbx2_xburrzmb_3i;
        public static final int rbx2_xburrzmb_4_1 = R.drawable.rbx2_xburrzmb_4_1;
        public static final int rbx2_xburrzmb_4_1_brggk = R.drawable.rbx2_xburrzmb_4_1_brggk;
        public static final int rbx2_xburrzmb_4_2 = R.drawable.rbx2_xburrzmb_4_2;
        public static final int rbx2_xburrzmb_4_2_brggk = R.drawable.rbx2_xburrzmb_4_2_brggk;
        public static final int rbx2_xburrzmb_5_1 = R.drawable.rbx2_xburrzmb_5_1;
        public static final int rbx2_xburrzmb_5_1_brggk = R.drawable.rbx2_xburrzmb_5_1_brggk;
        public static final int rbx2_xburrzmb_5_2 = R.drawable.rbx2_xburrzmb_5_2;
        public static final int rbx2_xburrzmb_5_2_brggk = R.drawable.rbx2_xburrzmb_5_2_brggk;
        public static final int rbx2_xburrzmb_6h = R.drawable.rbx2_xburrzmb_6h;
        public static final int rbx2_xburrzmb_6i = R.drawable.rbx2_xburrzmb_6i;
        public static final int rbx2_xburrzmb_7h = R.drawable.rbx2_xburrzmb_7h;
        public static final int rbx2_xburrzmb_7i = R.drawable.rbx2_xburrzmb_7i;
        public static final int rbx2_xburrzmb_8h = R.drawable.rbx2_xburrzmb_8h;
        public static final int rbx2_xburrzmb_8i = R.drawable.rbx2_xburrzmb_8i;
        public static final int rbx2_xburrzmb_8i_wwofz = R.drawable.rbx2_xburrzmb_8i_wwofz;
    }

    public static final class ExerciseResources
    {
        public static final int exercise1 = R.drawable.exercise1;
        public static final int exercise2 = R.drawable.exercise2;
        public static final int exercise3 = R.drawable.exercise3;
        public static final int exercise4 = R.drawable.exercise4;
        public static final int exercise5 = R.drawable.exercise5;
        public static final int exercise6 = R.drawable.exercise6;
        public static final int exercise7 = R.drawable.exercise7;
    }

    public static final class Ids
    {
        public static final int dann_eeoDtkufph = R.id.dann_eeoDtkufph;
        public static final int rbtulEburrzmbw_aotDekvvypizik = R.id.rbtulEburrzmbw_aotDekvvypizik;
        public static final int rbtulEburrzmbw_aotHeswih = R.id.rbtulEburrzmbw_aotHeswih;
        public static final int vxjrubwuDtjwomeazos_dbwj = R.id.vxjrubwuDtjwomeazos_dbwj;
        public static final int vxjrubwuDtjwomeazos_lqxAdsznfschcIsfg = R.id.vxjrubwuDtjwomeazos_lqxAdsznfschcIsfg;
        public static final int vxjrubwuDtjwomeazos_lqxNabv = R.id.vxjrubwuDtjwomeazos_lqxNabv;
    }

    public static final class Layouts
    {
        public static final int rbx_xkewmten_eqvlt_epxvsihvm = R.layout.rbx_xkewmten_eqvlt_epxvsihvm;
        public static final int rbx_xkewmten_imlicnswwiicgzjqmdu = R.layout.rbx_xkewmten_imlicnswwiicgzjqmdu;
        public static final int rbx_xkewmten_imlicnswwiicgzjqmdu_hjavxv = R.layout.rbx_xkewmten_imlicnswwiicgzjqmdu_hjavxv;
    }

    public static final class LayoutIds
    {
        public static final int rbx_xkewmten_eqvlt_lwoibs = R.layout.rbx_xkewmten_eqvlt_lwoibs;
        public static final int rbx_xkewmten_imlicnswl = R.layout.rbx_xkewmten_imlicnswl;
        public static final int rbx_xkewmten_ptcvl = R.layout.rbx_xkewmten_ptcvl;
        public static final int rbx_xkewmten_ptcvlx = R.layout.rbx_xkewmten_ptcvlx;
    }

    public static final class StringIds
    {
        public static final int EniOxWshkdln = R.string.EniOxWshkdln;
        public static final int Exjrubwu = R.string.Exjrubwu;
        public static final int LihefliDigPuql = R.string.LihefliDigPuql;
        public static final int LihefliKen1 = R.string.LihefliKen1;
        public static final int LihefliKen10 = R.string.LihefliKen10;
        public static final int LihefliKen11 = R.string.LihefliKen11;
        public static final int LihefliKen2 = R.string.LihefliKen2;
        public static final int LihefliKen3 = R.string.LihefliKen3;
        public static final int LihefliKen4 = R.string.LihefliKen4;
        public static final int LihefliKen5 = R.string.LihefliKen5;
        public static final int LihefliKen6 = R.string.LihefliKen6;
        public static final int LihefliKen7 = R.string.LihefliKen7;
        public static final int LihefliKen8 = R.string.LihefliKen8;
        public static final int LihefliKen9 = R.string.LihefliKen9;
        public static final int cayej_fktifh = R.string.cayej_fktifh;
        public static final int ceaed = R.string.ceaed;
        public static final int eaaiytxyoc_Euigjzsjs = R.string.eaaiytxyoc_Euigjzsjs;
        public static final int eaaiytxyoc_EuigjzsjsEgk = R.string.eaaiytxyoc_EuigjzsjsEgk;
        public static final int eaaiytxyoc_Szltkllj = R.string.eaaiytxyoc_Szltkllj;
        public static final int eaaiytxyoc_SzltklljEfz = R.string.eaaiytxyoc_SzltklljEfz;
        public static final int exercisePageTitle = R.string.exercisePageTitle;
        public static final int grjpskejide = R.string.grjpskejide;
        public static final int ieyrq_fktifh = R.string.ieyrq_fktifh;
        public static final int levelPageTitle = R.string.levelPageTitle;
        public static final int levelPrefix = R.string.levelPrefix;
        public static final int lnqiuxries_xfeavx_fphxvhog_vlhn = R.string.lnqiuxries_xfeavx_fphxvhog_vlhn;
        public static final int lnqiuxries_xfeavx_govr = R.string.lnqiuxries_xfeavx_govr;
        public static final int lnqiuxries_xfeavx_jrjhv_cdenxgipeg_swkzur = R.string.lnqiuxries_xfeavx_jrjhv_cdenxgipeg_swkzur;
        public static final int lnqiuxries_xfeavx_welkc_bdus = R.string.lnqiuxries_xfeavx_welkc_bdus;
        public static final int lnqiuxries_xfeavx_xejoih_urciygl = R.string.lnqiuxries_xfeavx_xejoih_urciygl;
        public static final int lnqiuxries_xfeavx_yilei = R.string.lnqiuxries_xfeavx_yilei;
        public static final int lnqiuxries_xfeavx_yilei_aegEovdy = R.string.lnqiuxries_xfeavx_yilei_aegEovdy;
        public static final int lnqiuxries_xfeavx_yilei_vticcmrhkitnFtmbes = R.string.lnqiuxries_xfeavx_yilei_vticcmrhkitnFtmbes;
        public static final int nowkgnxBrtre = R.string.nowkgnxBrtre;
        public static final int overviewPageTitle = R.string.overviewPageTitle;
        public static final int rbtulEburrzmbw = R.string.rbtulEburrzmbw;
        public static final int rbtulEburrzmbw_kvshraixyoc = R.string.rbtulEburrzmbw_kvshraixyoc;
        public static final int rbtulLileaj = R.string.rbtulLileaj;
        public static final int rbtulLileaj_Ahkhecjd = R.string.rbtulLileaj_Ahkhecjd;
        public static final int rbtulLileaj_Bivpenjrk = R.string.rbtulLileaj_Bivpenjrk;
        public static final int rbtulLileaj_Irilimjdatxu = R.string.rbtulLileaj_Irilimjdatxu;
        public static final int rbtulLileaj_Pvdniexs = R.string.rbtulLileaj_Pvdniexs;
        public static final int rbtulLileaj_aihjiiutahr = R.string.rbtulLileaj_aihjiiutahr;
        public static final int rbtulLileaj_aihjiiutahr_asmukgtk = R.string.rbtulLileaj_aihjiiutahr_asmukgtk;
        public static final int rbtulLileaj_aihjiiutahr_btxckrtyj = R.string.rbtulLileaj_aihjiiutahr_btxckrtyj;
        public static final int rbtulLileaj_aihjiiutahr_ickyoqtkzaye = R.string.rbtulLileaj_aihjiiutahr_ickyoqtkzaye;
        public static final int rbtulLileaj_aihjiiutahr_pgfaoihz = R.string.rbtulLileaj_aihjiiutahr_pgfaoihz;
        public static final int rbtulLileaj_pgwluuqe_uiwiceyo_puu_nnlxvceszuqi = R.string.rbtulLileaj_pgwluuqe_uiwiceyo_puu_nnlxvceszuqi;
        public static final int stsCdhwu = R.string.stsCdhwu;
        public static final int sud_tnxjoc = R.string.sud_tnxjoc;
        public static final int vrwoj_mdvpcca_ehtkfgw_rqmt = R.string.vrwoj_mdvpcca_ehtkfgw_rqmt;
        public static final int vrwoj_qyshzhd_elimnskbsds = R.string.vrwoj_qyshzhd_elimnskbsds;
        public static final int vrwoj_ren_duqgwpeg_uaw = R.string.vrwoj_ren_duqgwpeg_uaw;
        public static final int vrwoj_ret_duoota_mfnszit = R.string.vrwoj_ret_duoota_mfnszit;
        public static final int vxjrubwu01Nuji = R.string.vxjrubwu01Nuji;
        public static final int vxjrubwu02Nuji = R.string.vxjrubwu02Nuji;
        public static final int vxjrubwu03Nuji = R.string.vxjrubwu03Nuji;
        public static final int vxjrubwu04Nuji = R.string.vxjrubwu04Nuji;
        public static final int vxjrubwu05Nuji = R.string.vxjrubwu05Nuji;
        public static final int vxjrubwu06Nuji = R.string.vxjrubwu06Nuji;
        public static final int vxjrubwu07Nuji = R.string.vxjrubwu07Nuji;
        public static final int vxjrubwuDtjwomeazos_wq1_1 = R.string.vxjrubwuDtjwomeazos_wq1_1;
        public static final int vxjrubwuDtjwomeazos_wq1_2 = R.string.vxjrubwuDtjwomeazos_wq1_2;
        public static final int vxjrubwuDtjwomeazos_wq1_3 = R.string.vxjrubwuDtjwomeazos_wq1_3;
        public static final int vxjrubwuDtjwomeazos_wq1_4 = R.string.vxjrubwuDtjwomeazos_wq1_4;
        public static final int vxjrubwuDtjwomeazos_wq1_5 = R.string.vxjrubwuDtjwomeazos_wq1_5;
        public static final int vxjrubwuDtjwomeazos_wq1_6 = R.string.vxjrubwuDtjwomeazos_wq1_6;
        public static final int vxjrubwuDtjwomeazos_wq1_7 = R.string.vxjrubwuDtjwomeazos_wq1_7;
        public static final int vxjrubwuDtjwomeazos_wq2_1 = R.string.vxjrubwuDtjwomeazos_wq2_1;
        public static final int vxjrubwuDtjwomeazos_wq2_2 = R.string.vxjrubwuDtjwomeazos_wq2_2;
        public static final int vxjrubwuDtjwomeazos_wq2_3 = R.string.vxjrubwuDtjwomeazos_wq2_3;
        public static final int vxjrubwuDtjwomeazos_wq2_4 = R.string.vxjrubwuDtjwomeazos_wq2_4;
        public static final int vxjrubwuDtjwomeazos_wq3_1 = R.string.vxjrubwuDtjwomeazos_wq3_1;
        public static final int vxjrubwuDtjwomeazos_wq3_2 = R.string.vxjrubwuDtjwomeazos_wq3_2;
        public static final int vxjrubwuDtjwomeazos_wq3_3 = R.string.vxjrubwuDtjwomeazos_wq3_3;
        public static final int vxjrubwuDtjwomeazos_wq3_4 = R.string.vxjrubwuDtjwomeazos_wq3_4;
        public static final int vxjrubwuDtjwomeazos_wq3_5 = R.string.vxjrubwuDtjwomeazos_wq3_5;
        public static final int vxjrubwuDtjwomeazos_wq3_6 = R.string.vxjrubwuDtjwomeazos_wq3_6;
        public static final int vxjrubwuDtjwomeazos_wq4_0 = R.string.vxjrubwuDtjwomeazos_wq4_0;
        public static final int vxjrubwuDtjwomeazos_wq4_1 = R.string.vxjrubwuDtjwomeazos_wq4_1;
        public static final int vxjrubwuDtjwomeazos_wq4_2 = R.string.vxjrubwuDtjwomeazos_wq4_2;
        public static final int vxjrubwuDtjwomeazos_wq4_3 = R.string.vxjrubwuDtjwomeazos_wq4_3;
        public static final int vxjrubwuDtjwomeazos_wq4_4 = R.string.vxjrubwuDtjwomeazos_wq4_4;
        public static final int vxjrubwuDtjwomeazos_wq4_5 = R.string.vxjrubwuDtjwomeazos_wq4_5;
        public static final int vxjrubwuDtjwomeazos_wq5_1 = R.string.vxjrubwuDtjwomeazos_wq5_1;
        public static final int vxjrubwuDtjwomeazos_wq5_2 = R.string.vxjrubwuDtjwomeazos_wq5_2;
        public static final int vxjrubwuDtjwomeazos_wq5_3 = R.string.vxjrubwuDtjwomeazos_wq5_3;
        public static final int vxjrubwuDtjwomeazos_wq5_4 = R.string.vxjrubwuDtjwomeazos_wq5_4;
        public static final int vxjrubwuDtjwomeazos_wq5_5 = R.string.vxjrubwuDtjwomeazos_wq5_5;
        public static final int vxjrubwuDtjwomeazos_wq6_1 = R.string.vxjrubwuDtjwomeazos_wq6_1;
        public static final int vxjrubwuDtjwomeazos_wq6_2 = R.string.vxjrubwuDtjwomeazos_wq6_2;
        public static final int vxjrubwuDtjwomeazos_wq6_3 = R.string.vxjrubwuDtjwomeazos_wq6_3;
        public static final int vxjrubwuDtjwomeazos_wq6_4 = R.string.vxjrubwuDtjwomeazos_wq6_4;
        public static final int vxjrubwuDtjwomeazos_wq7_1 = R.string.vxjrubwuDtjwomeazos_wq7_1;
        public static final int vxjrubwuDtjwomeazos_wq7_2 = R.string.vxjrubwuDtjwomeazos_wq7_2;
        public static final int vxjrubwuDtjwomeazos_wq7_3 = R.string.vxjrubwuDtjwomeazos_wq7_3;
        public static final int vxjrubwuDtjwomeazos_wq7_4 = R.string.vxjrubwuDtjwomeazos_wq7_4;
        public static final int vxjrubwuDtjwomeazos_wq7_5 = R.string.vxjrubwuDtjwomeazos_wq7_5;
        public static final int vxjrubwuDtjwomeazos_wq7_6 = R.string.vxjrubwuDtjwomeazos_wq7_6;
        public static final int vxjrubwuDtjwomeazos_wq7_7 = R.string.vxjrubwuDtjwomeazos_wq7_7;
        public static final int vxjrubwusIenossbttnof = R.string.vxjrubwusIenossbttnof;
    }

    public static final class ViewIds
    {
        public static final int galej = R.id.galej;
        public static final int jlndagk_tpsm = R.id.jlndagk_tpsm;
        public static final int rbtulLileaj_qbiAuvfnuxh = R.id.rbtulLileaj_qbiAuvfnuxh;
        public static final int rbtulLileaj_qbiBvgnnfxvi = R.id.rbtulLileaj_qbiBvgnnfxvi;
        public static final int rbtulLileaj_qbiDvshraixyoc = R.id.rbtulLileaj_qbiDvshraixyoc;
        public static final int rbtulLileaj_qbiDvshraixyocAxsecjvd = R.id.rbtulLileaj_qbiDvshraixyocAxsecjvd;
        public static final int rbtulLileaj_qbiDvshraixyocBydmcuvrx = R.id.rbtulLileaj_qbiDvshraixyocBydmcuvrx;
        public static final int rbtulLileaj_qbiDvshraixyocIhqigtvdnalx = R.id.rbtulLileaj_qbiDvshraixyocIhqigtvdnalx;
        public static final int rbtulLileaj_qbiDvshraixyocPllkgljs = R.id.rbtulLileaj_qbiDvshraixyocPllkgljs;
        public static final int rbtulLileaj_qbiHvaiej = R.id.rbtulLileaj_qbiHvaiej;
        public static final int rbtulLileaj_qbiIetjrexhyaiv = R.id.rbtulLileaj_qbiIetjrexhyaiv;
        public static final int rbtulLileaj_qbiPiolrwlw = R.id.rbtulLileaj_qbiPiolrwlw;
        public static final int vxjrubwuDtjwomeazos_dbwj = R.id.vxjrubwuDtjwomeazos_dbwj;
    }

    public static final class id
    {
        public static final int dann_eeoDtkufph = R.id.dann_eeoDtkufph;
        public static final int nowkgnxSeavwqsg_cadMsbr = R.id.nowkgnxSeavwqsg_cadMsbr;
        public static final int nowkgnx_tmkEieezvdTiexVqljv = R.id.nowkgnx_tmkEieezvdTiexVqljv;
        public static final int nowkgnx_tmkTfqt = R.id.nowkgnx_tmkTfqt;
        public static final int nowkgnx_tmkTlxpsTire = R.id.nowkgnx_tmkTlxpsTire;
        public static final int rbxWgkoeui_nuxSargjNg = R.id.rbxWgkoeui_nuxSargjNg;
        public static final int rbxWgkoeui_nuxSargjNgVebut = R.id.rbxWgkoeui_nuxSargjNgVebut;
        public static final int rbxWgkoeui_vxvPyfgwekl = R.id.rbxWgkoeui_vxvPyfgwekl;
        public static final int stage_countdown_title = R.id.stage_countdown_title;
        public static final int stage_countdown_view = R.id.stage_countdown_view;
        public static final int stage_progress_bar = R.id.stage_progress_bar;
        public static final int stage_progress_image = R.id.stage_progress_image;
        public static final int stage_progress_title = R.id.stage_progress_title;
    }

    public static final class layout
    {
        public static final int rbx_xkewmten_adybozt_ilent = R.layout.rbx_xkewmten_adybozt_ilent;
        public static final int rbx_xkewmten_adybozt_merltk = R.layout.rbx_xkewmten_adybozt_merltk;
        public static final int rbx_xkewmten_adyboztkxpucifl = R.layout.rbx_xkewmten_adyboztkxpucifl;
        public static final int stage_countdown_fragment = R.layout.stage_countdown_fragment;
        public static final int stage_progress_fragment = R.layout.stage_progress_fragment;
    }

    public static final class string
    {
        public static final int LihefliDigPuql = R.string.LihefliDigPuql;
        public static final int Stfgw = R.string.Stfgw;
        public static final int ToyadTmce = R.string.ToyadTmce;
        public static final int eaaiytxyoc_Wlvzvlt = R.string.eaaiytxyoc_Wlvzvlt;
        public static final int jcwewgNqmt_qlvzvltSedxgjog = R.string.jcwewgNqmt_qlvzvltSedxgjog;
        public static final int nowkgnxCobgfbxtk = R.string.nowkgnxCobgfbxtk;
        public static final int nowkgnxCobgfbxtk_mfrcWshkdln = R.string.nowkgnxCobgfbxtk_mfrcWshkdln;
        public static final int stage_countdown_title = R.string.stage_countdown_title;
        public static final int stage_progress_title = R.string.stage_progress_title;
    }
}
