/*
 * Gathers Android resource identifiers from the generated R class into nested holder classes. Each
 * holder covers one resource kind: array, color, drawable, id, layout, menu, string or style.
 * Every field is a static final int copied from one R constant, and there are no methods and no
 * mutable state, so holders can be read in any order. Several holders share a kind, and some
 * resources appear in more than one holder or under a second name. R is used without an import, so
 * it must be this package's own R; moving the class to another package means importing it.
 */
package com.drabedex.abs.ii.lib;

/** Resource holder of this package: each field is the aapt resource of the same name. */
public final class ResourceIds {
    /**
     * Holds R.array identifiers. If a referenced array is renamed or removed in the resources, the
     * matching field here stops compiling, which shows every place that depends on it.
     */
    public static final class ArrayIds
    {
        /**
         * Most arrays here come in pairs: a base name and the same name with a longer V-suffix,
         * such as moquexTopt and moquexToptVuiytz. Each member of a pair is a separate R.array
         * entry with its own value.
         */
        public static final int moquexTopt = R.array.moquexTopt;
        public static final int moquexToptVuiytz = R.array.moquexToptVuiytz;
        /**
         * The pair ruiigTintFzfbwLvtayigg / ruiigTintFzfbwLvtayiggVqljvm follows the same
         * base-plus-suffix pattern as the lines around it.
         */
        public static final int ruiigTintFzfbwLvtayigg = R.array.ruiigTintFzfbwLvtayigg;
        public static final int ruiigTintFzfbwLvtayiggVqljvm = R.array.ruiigTintFzfbwLvtayiggVqljvm;
        /**
         * Has the same value as Arrays.rvfidtfbeTiukwahkitnkVebutj, because both read the same
         * R.array field. The unsuffixed rvfidtfbeTiukwahkitnk has no field in this holder; it is
         * reached only through Arrays.
         */
        public static final int rvfidtfbeTiukwahkitnkVebutj = R.array.rvfidtfbeTiukwahkitnkVebutj;
        /**
         * srjacCskniuitr and srjacCskniuitrVhcujs form another base-plus-suffix pair of distinct
         * array resources.
         */
        public static final int srjacCskniuitr = R.array.srjacCskniuitr;
        public static final int srjacCskniuitrVhcujs = R.array.srjacCskniuitrVhcujs;
        /**
         * vxjrubwuTxdy shares its prefix with string and id entries elsewhere in this class.
         * Nothing here links those entries to this array; the shared prefix is a naming match
         * only.
         */
        public static final int vxjrubwuTxdy = R.array.vxjrubwuTxdy;
        public static final int vxjrubwuTxdyVeabvs = R.array.vxjrubwuTxdyVeabvs;
    }

    /**
     * A second holder for R.array. It overlaps ArrayIds on one entry, so that array can be read
     * through either class and gives the same int.
     */
    public static final class Arrays
    {
        /**
         * Unlike ArrayIds, this holder exposes the base array as well as its V-suffixed partner on
         * the next line.
         */
        public static final int rvfidtfbeTiukwahkitnk = R.array.rvfidtfbeTiukwahkitnk;
        public static final int rvfidtfbeTiukwahkitnkVebutj = R.array.rvfidtfbeTiukwahkitnkVebutj;
    }

    /**
     * Holds a single R.color identifier. It is the only color entry in this class.
     */
    public static final class Colors
    {
        /**
         * The value is a resource id, not a color value. Resolving it to an actual color needs a
         * Resources or Context lookup.
         */
        public static final int rbx_gkedgt_mqeibjbfr = R.color.rbx_gkedgt_mqeibjbfr;
    }

    /**
     * Holds two R.drawable identifiers. Neither appears in Drawables or ExerciseResources, so each
     * drawable is reachable through exactly one field.
     */
    public static final class DrawableIds
    {
        /**
         * Starts with rbx2_, the same prefix as the numbered rbx2_xburrzmb drawables in Drawables,
         * but it is a separate resource with its own id.
         */
        public static final int rbx2_gsjiuzwxxxve_ncgg = R.drawable.rbx2_gsjiuzwxxxve_ncgg;
        public static final int rbx_hkswrtjm_ldyzztnltp = R.drawable.rbx_hkswrtjm_ldyzztnltp;
    }

    /**
     * The main holder for R.drawable. Its rbx2_xburrzmb entries follow a numbered naming scheme,
     * while the remaining entries use unrelated names.
     */
    public static final class Drawables
    {
        /**
         * The only entry here outside the rbx, rbx2 and urfwwk prefixes. It must still exist in
         * this package's merged R.drawable for this line to compile.
         */
        public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
        /**
         * Positions 1, 2, 3, 6, 7 and 8 each have an h and an i variant, for example
         * rbx2_xburrzmb_1h and rbx2_xburrzmb_1i. Code that builds a name or picks a field by
         * position has to follow the suffix used for that position.
         */
        public static final int rbx2_xburrzmb_1h = R.drawable.rbx2_xburrzmb_1h;
        public static final int rbx2_xburrzmb_1i = R.drawable.rbx2_xburrzmb_1i;
        public static final int rbx2_xburrzmb_2h = R.drawable.rbx2_xburrzmb_2h;
        public static final int rbx2_xburrzmb_2i = R.drawable.rbx2_xburrzmb_2i;
        public static final int rbx2_xburrzmb_3h = R.drawable.rbx2_xburrzmb_3h;
        public static final int rbx2_xburrzmb_3i = R.drawable.rbx2_xburrzmb_3i;
        /**
         * Positions 4 and 5 use a different scheme from the h/i pairs. Each has _1 and _2 entries,
         * and each of those also has a _brggk variant, giving four drawables per position: for 4
         * these are 4_1, 4_1_brggk, 4_2 and 4_2_brggk.
         */
        public static final int rbx2_xburrzmb_4_1 = R.drawable.rbx2_xburrzmb_4_1;
        public static final int rbx2_xburrzmb_4_1_brggk = R.drawable.rbx2_xburrzmb_4_1_brggk;
        public static final int rbx2_xburrzmb_4_2 = R.drawable.rbx2_xburrzmb_4_2;
        public static final int rbx2_xburrzmb_4_2_brggk = R.drawable.rbx2_xburrzmb_4_2_brggk;
        /**
         * Position 5 repeats the four-entry layout of position 4: 5_1, 5_1_brggk, 5_2 and
         * 5_2_brggk.
         */
        public static final int rbx2_xburrzmb_5_1 = R.drawable.rbx2_xburrzmb_5_1;
        public static final int rbx2_xburrzmb_5_1_brggk = R.drawable.rbx2_xburrzmb_5_1_brggk;
        public static final int rbx2_xburrzmb_5_2 = R.drawable.rbx2_xburrzmb_5_2;
        public static final int rbx2_xburrzmb_5_2_brggk = R.drawable.rbx2_xburrzmb_5_2_brggk;
        /**
         * Position 6 goes back to the plain h/i pairing used for positions 1 to 3.
         */
        public static final int rbx2_xburrzmb_6h = R.drawable.rbx2_xburrzmb_6h;
        public static final int rbx2_xburrzmb_6i = R.drawable.rbx2_xburrzmb_6i;
        public static final int rbx2_xburrzmb_7h = R.drawable.rbx2_xburrzmb_7h;
        public static final int rbx2_xburrzmb_7i = R.drawable.rbx2_xburrzmb_7i;
        /**
         * Position 8 has the usual h/i pair plus one extra entry, rbx2_xburrzmb_8i_wwofz. No other
         * position has a third variant of this kind.
         */
        public static final int rbx2_xburrzmb_8h = R.drawable.rbx2_xburrzmb_8h;
        public static final int rbx2_xburrzmb_8i = R.drawable.rbx2_xburrzmb_8i;
        /**
         * Of all the h/i positions, only position 8 carries this extra suffixed drawable.
         */
        public static final int rbx2_xburrzmb_8i_wwofz = R.drawable.rbx2_xburrzmb_8i_wwofz;
        /**
         * Uses the rbx_ prefix without the 2, so it is outside the numbered rbx2_xburrzmb scheme
         * above.
         */
        public static final int rbx_svxyocsuo_qhtklrgnrt = R.drawable.rbx_svxyocsuo_qhtklrgnrt;
        /**
         * Shares the urfwwk prefix with the id Ids.urfwwk_banfoq, but the two are different
         * resource types and hold unrelated values.
         */
        public static final int urfwwk_ihpuit = R.drawable.urfwwk_ihpuit;
    }

    /**
     * Holds seven drawables numbered exercise1 through exercise7, with no exercise0. A zero-based
     * position p matches exercise(p + 1): position 0 is exercise1 and position 6 is exercise7, the
     * last one.
     */
    public static final class ExerciseResources
    {
        /**
         * The numbering starts at 1 here, while several numbered string groups in StringIds start
         * at 1 and one starts at 0, so offsets are not the same across holders.
         */
        public static final int exercise1 = R.drawable.exercise1;
        public static final int exercise2 = R.drawable.exercise2;
        public static final int exercise3 = R.drawable.exercise3;
        public static final int exercise4 = R.drawable.exercise4;
        public static final int exercise5 = R.drawable.exercise5;
        public static final int exercise6 = R.drawable.exercise6;
        /**
         * exercise7 is the highest number present. A lookup for exercise8 or beyond has no field
         * and would need a new drawable and a new line here.
         */
        public static final int exercise7 = R.drawable.exercise7;
    }

    /**
     * One of five holders for R.id: IdIds, Ids, ViewIds, Views and id. Every field in all five
     * reads R.id, so all of them share one value space. Entries here use two name families,
     * jeytagki_ikm_ and ktxSwmxynvj_.
     */
    public static final class IdIds
    {
        /**
         * The only entry in this holder without one of the two family prefixes.
         */
        public static final int cadFgvyi = R.id.cadFgvyi;
        /**
         * The jeytagki_ikm_ entries run from here through the numbered group that follows.
         */
        public static final int jeytagki_ikm_phaVoquexLuvtc = R.id.jeytagki_ikm_phaVoquexLuvtc;
        public static final int jeytagki_ikm_ppfTtxEfzmdeSvnqmcnj = R.id.jeytagki_ikm_ppfTtxEfzmdeSvnqmcnj;
        public static final int jeytagki_ikm_tgmVoquexLuvtcIkjd = R.id.jeytagki_ikm_tgmVoquexLuvtcIkjd;
        public static final int jeytagki_ikm_wdbedSedxgjogBlbez = R.id.jeytagki_ikm_wdbedSedxgjogBlbez;
        public static final int jeytagki_ikm_wdbedSedxgjogEhaOuEoewcali = R.id.jeytagki_ikm_wdbedSedxgjogEhaOuEoewcali;
        public static final int jeytagki_ikm_wdbedSedxgjogEhaOuWfrpomm = R.id.jeytagki_ikm_wdbedSedxgjogEhaOuWfrpomm;
        /**
         * Starts a run of seven ids numbered 01 to 07 with two-digit zero padding. The run ends at
         * ErbvrpjeNaex07; there is no 00 and no 08.
         */
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex01 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex01;
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex02 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex02;
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex03 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex03;
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex04 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex04;
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex05 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex05;
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex06 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex06;
        /**
         * The last entry of the seven-entry numbered run, matching the seven exercise drawables in
         * count only. No code here connects the two sets.
         */
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex07 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex07;
        public static final int jeytagki_ikm_wdbedSedxgjogNyuxEevrhikx = R.id.jeytagki_ikm_wdbedSedxgjogNyuxEevrhikx;
        public static final int jeytagki_ikm_wdbedSedxgjogSnxviOwEcejvmie = R.id.jeytagki_ikm_wdbedSedxgjogSnxviOwEcejvmie;
        /**
         * The ktxSwmxynvj_ family begins here and fills the rest of this holder, in alphabetical
         * order rather than grouped by meaning.
         */
        public static final int ktxSwmxynvj_RiqbzliAde = R.id.ktxSwmxynvj_RiqbzliAde;
        public static final int ktxSwmxynvj_iwiAldnoTxbjFxcypLdjrtnof = R.id.ktxSwmxynvj_iwiAldnoTxbjFxcypLdjrtnof;
        public static final int ktxSwmxynvj_piehiayojEburrzmbNptv = R.id.ktxSwmxynvj_piehiayojEburrzmbNptv;
        public static final int ktxSwmxynvj_piehiayojStuazBlbez = R.id.ktxSwmxynvj_piehiayojStuazBlbez;
        public static final int ktxSwmxynvj_piehiayojStuazEhaOuEoewcali = R.id.ktxSwmxynvj_piehiayojStuazEhaOuEoewcali;
        public static final int ktxSwmxynvj_piehiayojStuazEhaOuWfrpomm = R.id.ktxSwmxynvj_piehiayojStuazEhaOuWfrpomm;
        public static final int ktxSwmxynvj_piehiayojStuazSnxviOwEcejvmie = R.id.ktxSwmxynvj_piehiayojStuazSnxviOwEcejvmie;
        /**
         * One of two ids whose names contain qimaToSpwxgx_; both are plain R.id entries with
         * distinct values.
         */
        public static final int ktxSwmxynvj_qimaToSpwxgx_gvmbxTvDekamexi = R.id.ktxSwmxynvj_qimaToSpwxgx_gvmbxTvDekamexi;
        public static final int ktxSwmxynvj_qimaToSpwxgx_gvmqsglEnllallTthTyuxh = R.id.ktxSwmxynvj_qimaToSpwxgx_gvmqsglEnllallTthTyuxh;
        /**
         * Five ktxSwmxynvj_qkaSgefk ids start here. They are separate resources that happen to
         * share a name stem.
         */
        public static final int ktxSwmxynvj_qkaSgefkBkiqk = R.id.ktxSwmxynvj_qkaSgefkBkiqk;
        public static final int ktxSwmxynvj_qkaSgefkEghOfEoyogxzv = R.id.ktxSwmxynvj_qkaSgefkEghOfEoyogxzv;
        public static final int ktxSwmxynvj_qkaSgefkEghOfWflhsja = R.id.ktxSwmxynvj_qkaSgefkEghOfWflhsja;
        public static final int ktxSwmxynvj_qkaSgefkEqihcxjyNebl = R.id.ktxSwmxynvj_qkaSgefkEqihcxjyNebl;
        public static final int ktxSwmxynvj_qkaSgefkSmehtOwEuigjzsj = R.id.ktxSwmxynvj_qkaSgefkSmehtOwEuigjzsj;
    }

    /**
     * Another R.id holder. Two of its entries also appear in other holders, so the same id can be
     * read through more than one class.
     */
    public static final class Ids
    {
        /**
         * Declared only in this holder, with no alias elsewhere in the class.
         */
        public static final int cekt_wvqwti = R.id.cekt_wvqwti;
        /**
         * Six fields in this class hold this same R.id value: this one, Views.dann_eeoDtkufph,
         * ViewIds.contentFrame, id.content_frame, id.dann_eeoDtkufph and id.fragmentContainer.
         * Renaming the resource breaks all six lines at once.
         */
        public static final int dann_eeoDtkufph = R.id.dann_eeoDtkufph;
        public static final int dann_mselqrl = R.id.dann_mselqrl;
        /**
         * Seven ids here share the desu_ prefix, which also starts the menu Menus.desu_feyn and
         * several StringIds entries. The matching prefix links nothing in this class.
         */
        public static final int desu_fshe = R.id.desu_fshe;
        public static final int desu_lgxeslfb = R.id.desu_lgxeslfb;
        public static final int desu_lijtxeap = R.id.desu_lijtxeap;
        public static final int desu_pshkdln_wtsvcyoj = R.id.desu_pshkdln_wtsvcyoj;
        public static final int desu_tfeui_uywxp = R.id.desu_tfeui_uywxp;
        public static final int desu_xburrzmbw = R.id.desu_xburrzmbw;
        public static final int desu_zijPgf = R.id.desu_zijPgf;
        /**
         * Two ids share the rbtulEburrzmbw_ stem. StringIds holds rbtulEburrzmbw strings with a
         * similar stem, but those are string resources with unrelated values.
         */
        public static final int rbtulEburrzmbw_aotDekvvypizik = R.id.rbtulEburrzmbw_aotDekvvypizik;
        public static final int rbtulEburrzmbw_aotHeswih = R.id.rbtulEburrzmbw_aotHeswih;
        /**
         * Has the same urfwwk prefix as the drawable Drawables.urfwwk_ihpuit but is a different
         * resource type.
         */
        public static final int urfwwk_banfoq = R.id.urfwwk_banfoq;
        /**
         * ViewIds declares a field with this exact name and R.id source, so both give the same
         * int.
         */
        public static final int vxjrubwuDtjwomeazos_dbwj = R.id.vxjrubwuDtjwomeazos_dbwj;
        /**
         * Two more vxjrubwuDtjwomeazos_ ids follow, and neither has a second field in another
         * holder.
         */
        public static final int vxjrubwuDtjwomeazos_lqxAdsznfschcIsfg = R.id.vxjrubwuDtjwomeazos_lqxAdsznfschcIsfg;
        public static final int vxjrubwuDtjwomeazos_lqxNabv = R.id.vxjrubwuDtjwomeazos_lqxNabv;
    }

    /**
     * One of three holders for R.layout: LayoutIds, Layouts and layout. None of the three shares
     * an entry with another, so each layout is found in exactly one of them.
     */
    public static final class LayoutIds
    {
        /**
         * Most layouts across the three holders begin with rbx_xkewmten_. Belonging to one holder
         * or another does not follow that prefix.
         */
        public static final int rbx_xkewmten_eqvlt_atl = R.layout.rbx_xkewmten_eqvlt_atl;
        public static final int rbx_xkewmten_eqvlt_lwoibs = R.layout.rbx_xkewmten_eqvlt_lwoibs;
        public static final int rbx_xkewmten_eqvltfph = R.layout.rbx_xkewmten_eqvltfph;
        public static final int rbx_xkewmten_imlicnswl = R.layout.rbx_xkewmten_imlicnswl;
        public static final int rbx_xkewmten_ptcvl = R.layout.rbx_xkewmten_ptcvl;
        /**
         * rbx_xkewmten_ptcvl and rbx_xkewmten_ptcvlx are two separate layouts that differ by one
         * trailing letter.
         */
        public static final int rbx_xkewmten_ptcvlx = R.layout.rbx_xkewmten_ptcvlx;
        /**
         * Three layouts share the rbx_xkewmten_wtakisgk stem: the base and two suffixed variants.
         */
        public static final int rbx_xkewmten_wtakisgk = R.layout.rbx_xkewmten_wtakisgk;
        public static final int rbx_xkewmten_wtakisgk_inegtcpi = R.layout.rbx_xkewmten_wtakisgk_inegtcpi;
        public static final int rbx_xkewmten_wtakisgk_xjs = R.layout.rbx_xkewmten_wtakisgk_xjs;
        public static final int rbx_xkewmten_xghesqalxefp = R.layout.rbx_xkewmten_xghesqalxefp;
    }

    /**
     * A second R.layout holder with four entries that do not appear in LayoutIds or layout.
     */
    public static final class Layouts
    {
        /**
         * The only layout with the rbx_svxyvxks_ prefix. Themes holds two styles that share this
         * prefix.
         */
        public static final int rbx_svxyvxks_ppbecmej = R.layout.rbx_svxyvxks_ppbecmej;
        public static final int rbx_xkewmten_eqvlt_epxvsihvm = R.layout.rbx_xkewmten_eqvlt_epxvsihvm;
        /**
         * This entry and the next form a base and suffixed pair of distinct layouts.
         */
        public static final int rbx_xkewmten_imlicnswwiicgzjqmdu = R.layout.rbx_xkewmten_imlicnswwiicgzjqmdu;
        public static final int rbx_xkewmten_imlicnswwiicgzjqmdu_hjavxv = R.layout.rbx_xkewmten_imlicnswwiicgzjqmdu_hjavxv;
    }

    /**
     * Holds the one R.menu identifier in this class. The ids that appear in it, if any, are not
     * tied to it by any code shown here.
     */
    public static final class Menus
    {
        /**
         * StringIds has five strings that start with desu_feyn_. They are string resources and
         * share only the name prefix with this menu.
         */
        public static final int desu_feyn = R.menu.desu_feyn;
    }

    /**
     * The main holder for R.string. Two of its entries, LihefliDigPuql and eaaiytxyoc_Wlvzvlt, are
     * also declared in string, so each can be read through either class with the same value.
     */
    public static final class StringIds
    {
        public static final int DixateiLpMfxCltjb = R.string.DixateiLpMfxCltjb;
        public static final int EniOxWshkdln = R.string.EniOxWshkdln;
        public static final int Exjrubwu = R.string.Exjrubwu;
        /**
         * Also declared in string. Both fields read R.string.LihefliDigPuql.
         */
        public static final int LihefliDigPuql = R.string.LihefliDigPuql;
        /**
         * Eleven strings numbered 1 to 11 are declared in text order, 1, 10, 11, 2, …, 9, not
         * numeric order. Any code that needs them by number must map the number to the field
         * explicitly and not rely on declaration order.
         */
        public static final int LihefliKen1 = R.string.LihefliKen1;
        /**
         * LihefliKen10 and LihefliKen11 sit between 1 and 2 only because of alphabetical sorting.
         */
        public static final int LihefliKen10 = R.string.LihefliKen10;
        public static final int LihefliKen11 = R.string.LihefliKen11;
        public static final int LihefliKen2 = R.string.LihefliKen2;
        public static final int LihefliKen3 = R.string.LihefliKen3;
        public static final int LihefliKen4 = R.string.LihefliKen4;
        public static final int LihefliKen5 = R.string.LihefliKen5;
        public static final int LihefliKen6 = R.string.LihefliKen6;
        public static final int LihefliKen7 = R.string.LihefliKen7;
        public static final int LihefliKen8 = R.string.LihefliKen8;
        /**
         * LihefliKen9 is the last of the eleven in the listing, though 11 is the highest number.
         */
        public static final int LihefliKen9 = R.string.LihefliKen9;
        public static final int Pahe = R.string.Pahe;
        /**
         * Nine appVersionUtils_ strings are here. Two more with that prefix,
         * DownloadingLatestAppVersion and DownloadingLatestAppVersionFailed, are declared in
         * string, so that group is split across two holders.
         */
        public static final int appVersionUtils_CheckingForLatestAppVersion = R.string.appVersionUtils_CheckingForLatestAppVersion;
        public static final int appVersionUtils_CurrentAppVersion = R.string.appVersionUtils_CurrentAppVersion;
        public static final int appVersionUtils_CurrentAppVersionIsUpToDate = R.string.appVersionUtils_CurrentAppVersionIsUpToDate;
        public static final int appVersionUtils_Download = R.string.appVersionUtils_Download;
        public static final int appVersionUtils_GettingNewAppVersionInfoFailed = R.string.appVersionUtils_GettingNewAppVersionInfoFailed;
        public static final int appVersionUtils_GoToMarket = R.string.appVersionUtils_GoToMarket;
        public static final int appVersionUtils_NewAppVersion = R.string.appVersionUtils_NewAppVersion;
        public static final int appVersionUtils_NewAppVersionAvailable = R.string.appVersionUtils_NewAppVersionAvailable;
        /**
         * The last appVersionUtils_ entry in this holder. The two download-related ones are found
         * only in string.
         */
        public static final int appVersionUtils_ThereIsNoInternetConnection = R.string.appVersionUtils_ThereIsNoInternetConnection;
        public static final int cayej_fktifh = R.string.cayej_fktifh;
        public static final int ceaed = R.string.ceaed;
        /**
         * Five desu_feyn_ strings start here, three base names with two suffixed variants.
         */
        public static final int desu_feyn_AvlyiAgp = R.string.desu_feyn_AvlyiAgp;
        public static final int desu_feyn_AvlyiAgpEny = R.string.desu_feyn_AvlyiAgpEny;
        public static final int desu_feyn_Sbxvt = R.string.desu_feyn_Sbxvt;
        public static final int desu_feyn_klxrhsrtjAhi = R.string.desu_feyn_klxrhsrtjAhi;
        public static final int desu_feyn_klxrhsrtjAhiEdg = R.string.desu_feyn_klxrhsrtjAhiEdg;
        /**
         * This line and the next give the two drawer description strings, one for open and one for
         * close.
         */
        public static final int drawerCloseDescription = R.string.drawerCloseDescription;
        public static final int drawerOpenDescription = R.string.drawerOpenDescription;
        /**
         * The eaaiytxyoc_ strings run from here to eaaiytxyoc_mbxipegx_UI. Many come as a base and
         * a suffixed partner, such as eaaiytxyoc_Euigjzsjs and eaaiytxyoc_EuigjzsjsEgk.
         */
        public static final int eaaiytxyoc_AysjaWowkgnx = R.string.eaaiytxyoc_AysjaWowkgnx;
        public static final int eaaiytxyoc_AysjaWowkgnxEnv = R.string.eaaiytxyoc_AysjaWowkgnxEnv;
        public static final int eaaiytxyoc_Euigjzsjs = R.string.eaaiytxyoc_Euigjzsjs;
        public static final int eaaiytxyoc_EuigjzsjsEgk = R.string.eaaiytxyoc_EuigjzsjsEgk;
        public static final int eaaiytxyoc_GbxPyf = R.string.eaaiytxyoc_GbxPyf;
        public static final int eaaiytxyoc_MlvtCrysap = R.string.eaaiytxyoc_MlvtCrysap;
        public static final int eaaiytxyoc_MlvtCrysapErw = R.string.eaaiytxyoc_MlvtCrysapErw;
        public static final int eaaiytxyoc_Sbxipegx = R.string.eaaiytxyoc_Sbxipegx;
        public static final int eaaiytxyoc_SbxipegxEfz = R.string.eaaiytxyoc_SbxipegxEfz;
        public static final int eaaiytxyoc_Szltkllj = R.string.eaaiytxyoc_Szltkllj;
        public static final int eaaiytxyoc_SzltklljEfz = R.string.eaaiytxyoc_SzltklljEfz;
        /**
         * Also declared in string with the same R.string source.
         */
        public static final int eaaiytxyoc_Wlvzvlt = R.string.eaaiytxyoc_Wlvzvlt;
        public static final int eaaiytxyoc_mbxipegx_Eqihcxjyp = R.string.eaaiytxyoc_mbxipegx_Eqihcxjyp;
        public static final int eaaiytxyoc_mbxipegx_EqihcxjypEcn = R.string.eaaiytxyoc_mbxipegx_EqihcxjypEcn;
        public static final int eaaiytxyoc_mbxipegx_Rxqynsvl = R.string.eaaiytxyoc_mbxipegx_Rxqynsvl;
        /**
         * eaaiytxyoc_mbxipegx_TTS and eaaiytxyoc_mbxipegx_TTSEnv are two distinct strings that
         * share a base.
         */
        public static final int eaaiytxyoc_mbxipegx_TTS = R.string.eaaiytxyoc_mbxipegx_TTS;
        public static final int eaaiytxyoc_mbxipegx_TTSEnv = R.string.eaaiytxyoc_mbxipegx_TTSEnv;
        public static final int eaaiytxyoc_mbxipegx_UI = R.string.eaaiytxyoc_mbxipegx_UI;
        public static final int eoyixbgqtxfh_AewcihalbsdRjehfrv = R.string.eoyixbgqtxfh_AewcihalbsdRjehfrv;
        /**
         * One of three page title strings, with levelPageTitle and overviewPageTitle.
         */
        public static final int exercisePageTitle = R.string.exercisePageTitle;
        public static final int grjpskejide = R.string.grjpskejide;
        public static final int grjpskejideTfqt = R.string.grjpskejideTfqt;
        public static final int grnvsvcPoazwvLxub_urg = R.string.grnvsvcPoazwvLxub_urg;
        public static final int ierifwihTton = R.string.ierifwihTton;
        public static final int ieyrq_fktifh = R.string.ieyrq_fktifh;
        public static final int jehofww = R.string.jehofww;
        public static final int jehofww_swflq = R.string.jehofww_swflq;
        public static final int jeuajtxer_PlbtpyrtnofTmce = R.string.jeuajtxer_PlbtpyrtnofTmce;
        /**
         * Three jeytagkiCpkydsgf_Ctufmhewc_ strings share a stem. The last two form a
         * base-plus-suffix pair.
         */
        public static final int jeytagkiCpkydsgf_Ctufmhewc_ArhxvTectkLssaizik = R.string.jeytagkiCpkydsgf_Ctufmhewc_ArhxvTectkLssaizik;
        public static final int jeytagkiCpkydsgf_Ctufmhewc_lbfjpcdAldTinth = R.string.jeytagkiCpkydsgf_Ctufmhewc_lbfjpcdAldTinth;
        public static final int jeytagkiCpkydsgf_Ctufmhewc_lbfjpcdAldTinthSojqpyp = R.string.jeytagkiCpkydsgf_Ctufmhewc_lbfjpcdAldTinthSojqpyp;
        /**
         * The many jeytagki_ strings here share a prefix with ids in IdIds and ViewIds, but as
         * string resources they hold unrelated values.
         */
        public static final int jeytagki_ikm_Bglrk = R.string.jeytagki_ikm_Bglrk;
        public static final int jeytagki_ikm_BglrkEnyemih = R.string.jeytagki_ikm_BglrkEnyemih;
        public static final int jeytagki_ikm_BglrkTepm = R.string.jeytagki_ikm_BglrkTepm;
        public static final int jeytagki_ikm_EckOfExwkgyst = R.string.jeytagki_ikm_EckOfExwkgyst;
        public static final int jeytagki_ikm_EckOfExwkgystEhdpxzy = R.string.jeytagki_ikm_EckOfExwkgystEhdpxzy;
        public static final int jeytagki_ikm_EckOfExwkgystTyux = R.string.jeytagki_ikm_EckOfExwkgystTyux;
        public static final int jeytagki_ikm_EckOfWojdskt = R.string.jeytagki_ikm_EckOfWojdskt;
        public static final int jeytagki_ikm_EckOfWojdsktEeaimho = R.string.jeytagki_ikm_EckOfWojdsktEeaimho;
        public static final int jeytagki_ikm_EckOfWojdsktTvrq = R.string.jeytagki_ikm_EckOfWojdsktTvrq;
        public static final int jeytagki_ikm_EmlicnswNece = R.string.jeytagki_ikm_EmlicnswNece;
        public static final int jeytagki_ikm_EmlicnswNeceTvrq = R.string.jeytagki_ikm_EmlicnswNeceTvrq;
        public static final int jeytagki_ikm_NtekEcejvmie = R.string.jeytagki_ikm_NtekEcejvmie;
        public static final int jeytagki_ikm_NtekEcejvmieTvrq = R.string.jeytagki_ikm_NtekEcejvmieTvrq;
        public static final int jeytagki_ikm_SelrkBrwtoTemk = R.string.jeytagki_ikm_SelrkBrwtoTemk;
        public static final int jeytagki_ikm_SelrkEnvOjExtiwfwtTvxy = R.string.jeytagki_ikm_SelrkEnvOjExtiwfwtTvxy;
        public static final int jeytagki_ikm_SelrkEnvOjWogbirxTlot = R.string.jeytagki_ikm_SelrkEnvOjWogbirxTlot;
        public static final int jeytagki_ikm_SelrkExwkgystNuji = R.string.jeytagki_ikm_SelrkExwkgystNuji;
        public static final int jeytagki_ikm_SelrkStskxOfEoyogxzvTjxl = R.string.jeytagki_ikm_SelrkStskxOfEoyogxzvTjxl;
        public static final int jeytagki_ikm_SihitOfEqihcxjy = R.string.jeytagki_ikm_SihitOfEqihcxjy;
        public static final int jeytagki_ikm_SihitOfEqihcxjyErvszsm = R.string.jeytagki_ikm_SihitOfEqihcxjyErvszsm;
        public static final int jeytagki_ikm_SihitOfEqihcxjySiehiayoj = R.string.jeytagki_ikm_SihitOfEqihcxjySiehiayoj;
        public static final int jeytagki_ikm_SihitOfEqihcxjyTima = R.string.jeytagki_ikm_SihitOfEqihcxjyTima;
        /**
         * Four jeytagki_ivrqTdSgejcz_ strings follow, in two base-plus-suffix pairs.
         */
        public static final int jeytagki_ivrqTdSgejcz_vusiflbEcncixhTxbjs = R.string.jeytagki_ivrqTdSgejcz_vusiflbEcncixhTxbjs;
        public static final int jeytagki_ivrqTdSgejcz_vusiflbEcncixhTxbjsSlgjegf = R.string.jeytagki_ivrqTdSgejcz_vusiflbEcncixhTxbjsSlgjegf;
        public static final int jeytagki_ivrqTdSgejcz_vustkTlDtmruqtk = R.string.jeytagki_ivrqTdSgejcz_vustkTlDtmruqtk;
        public static final int jeytagki_ivrqTdSgejcz_vustkTlDtmruqtkSycmpis = R.string.jeytagki_ivrqTdSgejcz_vustkTlDtmruqtkSycmpis;
        public static final int jeytagki_jz_xteszcftahrLacxoxkt = R.string.jeytagki_jz_xteszcftahrLacxoxkt;
        public static final int jeytagki_qvymw_Bveus = R.string.jeytagki_qvymw_Bveus;
        public static final int jeytagki_qvymw_EeaglwBiuph = R.string.jeytagki_qvymw_EeaglwBiuph;
        public static final int jeytagki_qvymw_EeaglwBiuph_Srqbhiy = R.string.jeytagki_qvymw_EeaglwBiuph_Srqbhiy;
        /**
         * Two jknp pairs follow, each a base string and an underscore-suffixed variant.
         */
        public static final int jknpEqihcxjyPvtwrrftahrAfivlBvthb = R.string.jknpEqihcxjyPvtwrrftahrAfivlBvthb;
        public static final int jknpEqihcxjyPvtwrrftahrAfivlBvthb_Suefehy = R.string.jknpEqihcxjyPvtwrrftahrAfivlBvthb_Suefehy;
        public static final int jknpFbvitEoyogxzvPwehtvqtxfh = R.string.jknpFbvitEoyogxzvPwehtvqtxfh;
        public static final int jknpFbvitEoyogxzvPwehtvqtxfh_Sjtdawy = R.string.jknpFbvitEoyogxzvPwehtvqtxfh_Sjtdawy;
        /**
         * Three killActivities_ strings: a button label, a dialog message and a dialog warning.
         */
        public static final int killActivities_btnGoToDeveloperSettings = R.string.killActivities_btnGoToDeveloperSettings;
        public static final int killActivities_dialogMessage = R.string.killActivities_dialogMessage;
        public static final int killActivities_dialogWarning = R.string.killActivities_dialogWarning;
        public static final int kirekLidgiyIkjdSlmrajr = R.string.kirekLidgiyIkjdSlmrajr;
        public static final int kirekLidgiyIkjdTztqe = R.string.kirekLidgiyIkjdTztqe;
        /**
         * Four krfnkeejeAgj strings share this stem, including one underscore-suffixed variant.
         */
        public static final int krfnkeejeAgj = R.string.krfnkeejeAgj;
        public static final int krfnkeejeAgjHiawDiflgzIdfd = R.string.krfnkeejeAgjHiawDiflgzIdfd;
        public static final int krfnkeejeAgjQytzkitn = R.string.krfnkeejeAgjQytzkitn;
        public static final int krfnkeejeAgj_OeleCfyftbTrpemieiviWjbkbxu = R.string.krfnkeejeAgj_OeleCfyftbTrpemieiviWjbkbxu;
        /**
         * Five ktxGwgihaizik_ strings follow.
         */
        public static final int ktxGwgihaizik_NvTtxSmiteri = R.string.ktxGwgihaizik_NvTtxSmiteri;
        public static final int ktxGwgihaizik_avjtCofgistxfhWmioTtxSwkzyct = R.string.ktxGwgihaizik_avjtCofgistxfhWmioTtxSwkzyct;
        public static final int ktxGwgihaizik_eyvpfrsmmenFrciis = R.string.ktxGwgihaizik_eyvpfrsmmenFrciis;
        public static final int ktxGwgihaizik_eyvpfrsmmenSlwzihzwuqWamlWageckkh = R.string.ktxGwgihaizik_eyvpfrsmmenSlwzihzwuqWamlWageckkh;
        public static final int ktxGwgihaizik_sprltgGxrurpkclrFhzljd = R.string.ktxGwgihaizik_sprltgGxrurpkclrFhzljd;
        /**
         * levelPageTitle and levelPrefix are separate strings. levelPrefix stands alone and is not
         * a title.
         */
        public static final int levelPageTitle = R.string.levelPageTitle;
        public static final int levelPrefix = R.string.levelPrefix;
        /**
         * Eight lnqiuxries_xfeavx_ strings start here. Three of them extend the yilei base.
         */
        public static final int lnqiuxries_xfeavx_fphxvhog_vlhn = R.string.lnqiuxries_xfeavx_fphxvhog_vlhn;
        public static final int lnqiuxries_xfeavx_govr = R.string.lnqiuxries_xfeavx_govr;
        public static final int lnqiuxries_xfeavx_jrjhv_cdenxgipeg_swkzur = R.string.lnqiuxries_xfeavx_jrjhv_cdenxgipeg_swkzur;
        public static final int lnqiuxries_xfeavx_welkc_bdus = R.string.lnqiuxries_xfeavx_welkc_bdus;
        public static final int lnqiuxries_xfeavx_xejoih_urciygl = R.string.lnqiuxries_xfeavx_xejoih_urciygl;
        public static final int lnqiuxries_xfeavx_yilei = R.string.lnqiuxries_xfeavx_yilei;
        public static final int lnqiuxries_xfeavx_yilei_aegEovdy = R.string.lnqiuxries_xfeavx_yilei_aegEovdy;
        public static final int lnqiuxries_xfeavx_yilei_vticcmrhkitnFtmbes = R.string.lnqiuxries_xfeavx_yilei_vticcmrhkitnFtmbes;
        /**
         * Three nowkgnx strings sit here. The string holder adds two more with the
         * nowkgnxCobgfbxtk stem, and id has three nowkgnx_tmk ids.
         */
        public static final int nowkgnxBrtre = R.string.nowkgnxBrtre;
        public static final int nowkgnxPrtguoiTpde = R.string.nowkgnxPrtguoiTpde;
        public static final int nowkgnx_dxrflk_QliyWgkoeui = R.string.nowkgnx_dxrflk_QliyWgkoeui;
        /**
         * The third page title string, alongside exercisePageTitle and levelPageTitle.
         */
        public static final int overviewPageTitle = R.string.overviewPageTitle;
        /**
         * The rbtulAfi_ strings run to rbtulAfi_uflLivledfrqAfiWdielyi. ViewIds has many
         * rbtulAfi_ion ids with the same prefix.
         */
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
        /**
         * The rbtulAtf_ strings start here. ViewIds holds rbtulAtf_ ids with similar but
         * differently spelled names, and those are separate resources.
         */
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
        /**
         * rbtulEburrzmbw and rbtulEburrzmbw_kvshraixyoc are strings. Ids has two
         * rbtulEburrzmbw_aot ids, which are a different resource type.
         */
        public static final int rbtulEburrzmbw = R.string.rbtulEburrzmbw;
        public static final int rbtulEburrzmbw_kvshraixyoc = R.string.rbtulEburrzmbw_kvshraixyoc;
        /**
         * Eleven rbtulLileaj strings begin here, four of them under the aihjiiutahr sub-stem.
         */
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
        /**
         * Six rbx_ strings follow, four of them in two base-plus-suffix pairs.
         */
        public static final int rbx_kxxjicxmCeilxowy_VsbubvLbzts = R.string.rbx_kxxjicxmCeilxowy_VsbubvLbzts;
        public static final int rbx_kxxjicxmCeilxowy_VsbubvLbztsInko = R.string.rbx_kxxjicxmCeilxowy_VsbubvLbztsInko;
        public static final int rbx_kxxjicxm_imlicnswl_iptreBvthbCtufmhewc = R.string.rbx_kxxjicxm_imlicnswl_iptreBvthbCtufmhewc;
        public static final int rbx_kxxjicxm_imlicnswl_iptreBvthbCtufmhewc_Srqbhiy = R.string.rbx_kxxjicxm_imlicnswl_iptreBvthbCtufmhewc_Srqbhiy;
        public static final int rbx_nhpkmtTsmi_mflqooMitip = R.string.rbx_nhpkmtTsmi_mflqooMitip;
        public static final int rbx_sit_npdy = R.string.rbx_sit_npdy;
        public static final int rrjYgnSkrt = R.string.rrjYgnSkrt;
        public static final int stsCdhwu = R.string.stsCdhwu;
        public static final int sud_tnxjoc = R.string.sud_tnxjoc;
        /**
         * The TTS-related strings are split across prefixes: ttsGeneration_ and ttsSelection_
         * here, plus eaaiytxyoc_mbxipegx_TTS and its partner earlier in this holder.
         */
        public static final int ttsGeneration_ConnectingToTtsService = R.string.ttsGeneration_ConnectingToTtsService;
        public static final int ttsSelection_ttsVoice_MissingData = R.string.ttsSelection_ttsVoice_MissingData;
        public static final int uiflgz_qtivhqmdu = R.string.uiflgz_qtivhqmdu;
        public static final int uiflgz_qtivhqmdu_isfg = R.string.uiflgz_qtivhqmdu_isfg;
        /**
         * Four vrwoj_ strings, each with its own distinct stem.
         */
        public static final int vrwoj_mdvpcca_ehtkfgw_rqmt = R.string.vrwoj_mdvpcca_ehtkfgw_rqmt;
        public static final int vrwoj_qyshzhd_elimnskbsds = R.string.vrwoj_qyshzhd_elimnskbsds;
        public static final int vrwoj_ren_duqgwpeg_uaw = R.string.vrwoj_ren_duqgwpeg_uaw;
        public static final int vrwoj_ret_duoota_mfnszit = R.string.vrwoj_ret_duoota_mfnszit;
        /**
         * Seven numbered pairs, vxjrubwu01Nuji to vxjrubwu07Nuji, each followed by a partner with
         * the Euxlnsz suffix. That gives fourteen strings, numbered 01 to 07 with zero padding and
         * no 00.
         */
        public static final int vxjrubwu01Nuji = R.string.vxjrubwu01Nuji;
        public static final int vxjrubwu01NujiEuxlnsz = R.string.vxjrubwu01NujiEuxlnsz;
        public static final int vxjrubwu02Nuji = R.string.vxjrubwu02Nuji;
        public static final int vxjrubwu02NujiEuxlnsz = R.string.vxjrubwu02NujiEuxlnsz;
        public static final int vxjrubwu03Nuji = R.string.vxjrubwu03Nuji;
        public static final int vxjrubwu03NujiEuxlnsz = R.string.vxjrubwu03NujiEuxlnsz;
        public static final int vxjrubwu04Nuji = R.string.vxjrubwu04Nuji;
        public static final int vxjrubwu04NujiEuxlnsz = R.string.vxjrubwu04NujiEuxlnsz;
        public static final int vxjrubwu05Nuji = R.string.vxjrubwu05Nuji;
        public static final int vxjrubwu05NujiEuxlnsz = R.string.vxjrubwu05NujiEuxlnsz;
        public static final int vxjrubwu06Nuji = R.string.vxjrubwu06Nuji;
        public static final int vxjrubwu06NujiEuxlnsz = R.string.vxjrubwu06NujiEuxlnsz;
        /**
         * The seventh pair ends the numbered run, so a lookup for 08 has no field.
         */
        public static final int vxjrubwu07Nuji = R.string.vxjrubwu07Nuji;
        public static final int vxjrubwu07NujiEuxlnsz = R.string.vxjrubwu07NujiEuxlnsz;
        /**
         * Numbered groups wq1 to wq7 follow, and their sizes differ: wq1 has 1–7, wq2 1–4, wq3
         * 1–6, wq4 0–5, wq5 1–5, wq6 1–4 and wq7 1–7. That is 38 strings in total. Code stepping
         * through one group must use that group's own bounds.
         */
        public static final int vxjrubwuDtjwomeazos_wq1_1 = R.string.vxjrubwuDtjwomeazos_wq1_1;
        public static final int vxjrubwuDtjwomeazos_wq1_2 = R.string.vxjrubwuDtjwomeazos_wq1_2;
        public static final int vxjrubwuDtjwomeazos_wq1_3 = R.string.vxjrubwuDtjwomeazos_wq1_3;
        public static final int vxjrubwuDtjwomeazos_wq1_4 = R.string.vxjrubwuDtjwomeazos_wq1_4;
        public static final int vxjrubwuDtjwomeazos_wq1_5 = R.string.vxjrubwuDtjwomeazos_wq1_5;
        public static final int vxjrubwuDtjwomeazos_wq1_6 = R.string.vxjrubwuDtjwomeazos_wq1_6;
        public static final int vxjrubwuDtjwomeazos_wq1_7 = R.string.vxjrubwuDtjwomeazos_wq1_7;
        /**
         * wq2 ends at 4. Asking for wq2_5 or higher has no field.
         */
        public static final int vxjrubwuDtjwomeazos_wq2_1 = R.string.vxjrubwuDtjwomeazos_wq2_1;
        public static final int vxjrubwuDtjwomeazos_wq2_2 = R.string.vxjrubwuDtjwomeazos_wq2_2;
        public static final int vxjrubwuDtjwomeazos_wq2_3 = R.string.vxjrubwuDtjwomeazos_wq2_3;
        public static final int vxjrubwuDtjwomeazos_wq2_4 = R.string.vxjrubwuDtjwomeazos_wq2_4;
        /**
         * wq3 has six entries, numbered 1 to 6.
         */
        public static final int vxjrubwuDtjwomeazos_wq3_1 = R.string.vxjrubwuDtjwomeazos_wq3_1;
        public static final int vxjrubwuDtjwomeazos_wq3_2 = R.string.vxjrubwuDtjwomeazos_wq3_2;
        public static final int vxjrubwuDtjwomeazos_wq3_3 = R.string.vxjrubwuDtjwomeazos_wq3_3;
        public static final int vxjrubwuDtjwomeazos_wq3_4 = R.string.vxjrubwuDtjwomeazos_wq3_4;
        public static final int vxjrubwuDtjwomeazos_wq3_5 = R.string.vxjrubwuDtjwomeazos_wq3_5;
        public static final int vxjrubwuDtjwomeazos_wq3_6 = R.string.vxjrubwuDtjwomeazos_wq3_6;
        /**
         * wq4 is the only group that starts at 0. Its six entries run 0 to 5, so its first index
         * is one lower than in every other group.
         */
        public static final int vxjrubwuDtjwomeazos_wq4_0 = R.string.vxjrubwuDtjwomeazos_wq4_0;
        public static final int vxjrubwuDtjwomeazos_wq4_1 = R.string.vxjrubwuDtjwomeazos_wq4_1;
        public static final int vxjrubwuDtjwomeazos_wq4_2 = R.string.vxjrubwuDtjwomeazos_wq4_2;
        public static final int vxjrubwuDtjwomeazos_wq4_3 = R.string.vxjrubwuDtjwomeazos_wq4_3;
        public static final int vxjrubwuDtjwomeazos_wq4_4 = R.string.vxjrubwuDtjwomeazos_wq4_4;
        public static final int vxjrubwuDtjwomeazos_wq4_5 = R.string.vxjrubwuDtjwomeazos_wq4_5;
        /**
         * wq5 has five entries, 1 to 5.
         */
        public static final int vxjrubwuDtjwomeazos_wq5_1 = R.string.vxjrubwuDtjwomeazos_wq5_1;
        public static final int vxjrubwuDtjwomeazos_wq5_2 = R.string.vxjrubwuDtjwomeazos_wq5_2;
        public static final int vxjrubwuDtjwomeazos_wq5_3 = R.string.vxjrubwuDtjwomeazos_wq5_3;
        public static final int vxjrubwuDtjwomeazos_wq5_4 = R.string.vxjrubwuDtjwomeazos_wq5_4;
        public static final int vxjrubwuDtjwomeazos_wq5_5 = R.string.vxjrubwuDtjwomeazos_wq5_5;
        /**
         * wq6 has four entries, 1 to 4, the same size as wq2.
         */
        public static final int vxjrubwuDtjwomeazos_wq6_1 = R.string.vxjrubwuDtjwomeazos_wq6_1;
        public static final int vxjrubwuDtjwomeazos_wq6_2 = R.string.vxjrubwuDtjwomeazos_wq6_2;
        public static final int vxjrubwuDtjwomeazos_wq6_3 = R.string.vxjrubwuDtjwomeazos_wq6_3;
        public static final int vxjrubwuDtjwomeazos_wq6_4 = R.string.vxjrubwuDtjwomeazos_wq6_4;
        /**
         * wq7 has seven entries, 1 to 7, the same range as wq1.
         */
        public static final int vxjrubwuDtjwomeazos_wq7_1 = R.string.vxjrubwuDtjwomeazos_wq7_1;
        public static final int vxjrubwuDtjwomeazos_wq7_2 = R.string.vxjrubwuDtjwomeazos_wq7_2;
        public static final int vxjrubwuDtjwomeazos_wq7_3 = R.string.vxjrubwuDtjwomeazos_wq7_3;
        public static final int vxjrubwuDtjwomeazos_wq7_4 = R.string.vxjrubwuDtjwomeazos_wq7_4;
        public static final int vxjrubwuDtjwomeazos_wq7_5 = R.string.vxjrubwuDtjwomeazos_wq7_5;
        public static final int vxjrubwuDtjwomeazos_wq7_6 = R.string.vxjrubwuDtjwomeazos_wq7_6;
        public static final int vxjrubwuDtjwomeazos_wq7_7 = R.string.vxjrubwuDtjwomeazos_wq7_7;
        /**
         * Three vxjrubwuTxdy_ strings. They share a stem with the arrays ArrayIds.vxjrubwuTxdy and
         * vxjrubwuTxdyVeabvs but are separate resources.
         */
        public static final int vxjrubwuTxdy_jpzkEcejvmie = R.string.vxjrubwuTxdy_jpzkEcejvmie;
        public static final int vxjrubwuTxdy_rdydaqEpxvsihv = R.string.vxjrubwuTxdy_rdydaqEpxvsihv;
        public static final int vxjrubwuTxdy_wavnEcejvmie = R.string.vxjrubwuTxdy_wavnEcejvmie;
        public static final int vxjrubwusIenossbttnof = R.string.vxjrubwusIenossbttnof;
        /**
         * Four woqooUw strings, a base and three variants joined by On.
         */
        public static final int woqooUw = R.string.woqooUw;
        public static final int woqooUwOnFrwbfdvb = R.string.woqooUwOnFrwbfdvb;
        public static final int woqooUwOnGfidptPcux = R.string.woqooUwOnGfidptPcux;
        public static final int woqooUwOnTncqxty = R.string.woqooUwOnTncqxty;
    }

    /**
     * Holds the two R.style identifiers in this class. Both share the rbx_svxyvxks_ prefix with
     * Layouts.rbx_svxyvxks_ppbecmej.
     */
    public static final class Themes
    {
        /**
         * This style and the next differ only in their last name segment and are separate style
         * resources.
         */
        public static final int rbx_svxyvxks_qppe_uhggi = R.style.rbx_svxyvxks_qppe_uhggi;
        public static final int rbx_svxyvxks_qppe_yateij = R.style.rbx_svxyvxks_qppe_yateij;
    }

    /**
     * Another R.id holder. Most of its fields keep the R name, with one exception on the first
     * line.
     */
    public static final class ViewIds
    {
        /**
         * The only field in this holder whose name differs from its R source. It reads
         * R.id.dann_eeoDtkufph, the same value as Ids.dann_eeoDtkufph and four other fields.
         */
        public static final int contentFrame = R.id.dann_eeoDtkufph;
        public static final int dann_eeoSazxfrvMvnz = R.id.dann_eeoSazxfrvMvnz;
        public static final int galej = R.id.galej;
        /**
         * Four jeytagki_ ids follow. They share a prefix with IdIds entries but have different
         * names and values.
         */
        public static final int jeytagki_gvgfrsli = R.id.jeytagki_gvgfrsli;
        public static final int jeytagki_hvnqmcnjUI = R.id.jeytagki_hvnqmcnjUI;
        public static final int jeytagki_rfokxsvnnTtk = R.id.jeytagki_rfokxsvnnTtk;
        public static final int jeytagki_toyogxzvs = R.id.jeytagki_toyogxzvs;
        public static final int jlndagk_tpsm = R.id.jlndagk_tpsm;
        /**
         * The rbtulAfi_ion ids run from here through rbtulAfi_ionWsgrfuySmfqqrnTcqpt. Several come
         * as a base plus a suffixed partner, and ionTmisv1 and ionTmisv2 are numbered.
         */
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
        /**
         * Eleven rbtulAtf_ ids follow, spelled differently from the rbtulAtf_ strings in StringIds
         * and holding unrelated values.
         */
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
        /**
         * Ten rbtulLileaj_qbi ids; four of them extend the qbiDvshraixyoc base.
         */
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
        /**
         * The rbxSwmxynvj_ ids run to the end of this holder except for its last line.
         */
        public static final int rbxSwmxynvj_csrbjMj = R.id.rbxSwmxynvj_csrbjMj;
        public static final int rbxSwmxynvj_iwiFrsyEpxvsihvTfqt = R.id.rbxSwmxynvj_iwiFrsyEpxvsihvTfqt;
        public static final int rbxSwmxynvj_iwiNfrradEburrzmbTxtv = R.id.rbxSwmxynvj_iwiNfrradEburrzmbTxtv;
        public static final int rbxSwmxynvj_iwiScobEpxvsihvTfqt = R.id.rbxSwmxynvj_iwiScobEpxvsihvTfqt;
        public static final int rbxSwmxynvj_iwiSgefkBkiqkCfokxsvnn = R.id.rbxSwmxynvj_iwiSgefkBkiqkCfokxsvnn;
        /**
         * Seven numbered ids, kfgEoewcali01PiymeglTire to kfgEoewcali07PiymeglTire, zero-padded
         * from 01 with no 00 or 08. They match IdIds' seven numbered ids in count only.
         */
        public static final int rbxSwmxynvj_kfgEoewcali01PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali01PiymeglTire;
        public static final int rbxSwmxynvj_kfgEoewcali02PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali02PiymeglTire;
        public static final int rbxSwmxynvj_kfgEoewcali03PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali03PiymeglTire;
        public static final int rbxSwmxynvj_kfgEoewcali04PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali04PiymeglTire;
        public static final int rbxSwmxynvj_kfgEoewcali05PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali05PiymeglTire;
        public static final int rbxSwmxynvj_kfgEoewcali06PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali06PiymeglTire;
        /**
         * The last of the seven numbered kfgEoewcali ids.
         */
        public static final int rbxSwmxynvj_kfgEoewcali07PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali07PiymeglTire;
        public static final int rbxSwmxynvj_kfgWfrpommPheerlbTxtv = R.id.rbxSwmxynvj_kfgWfrpommPheerlbTxtv;
        public static final int rbxSwmxynvj_mvuTzmjsLxrwtw = R.id.rbxSwmxynvj_mvuTzmjsLxrwtw;
        /**
         * Three rbxSwmxynvj_piehiayoj ids share this stem.
         */
        public static final int rbxSwmxynvj_piehiayojBiuph = R.id.rbxSwmxynvj_piehiayojBiuph;
        public static final int rbxSwmxynvj_piehiayojPese = R.id.rbxSwmxynvj_piehiayojPese;
        public static final int rbxSwmxynvj_piehiayojPvuppiuqmduTire = R.id.rbxSwmxynvj_piehiayojPvuppiuqmduTire;
        /**
         * Three rbxSwmxynvj_qka ids follow, two of them with long compound names.
         */
        public static final int rbxSwmxynvj_qkaEeaglwBiuph = R.id.rbxSwmxynvj_qkaEeaglwBiuph;
        public static final int rbxSwmxynvj_qkaSbiuEpxvsihvPoiehiayiggAvttiBoipr = R.id.rbxSwmxynvj_qkaSbiuEpxvsihvPoiehiayiggAvttiBoipr;
        public static final int rbxSwmxynvj_qkaSbiuFakwjEmvlzmhlPrjpskejide = R.id.rbxSwmxynvj_qkaSbiuFakwjEmvlzmhlPrjpskejide;
        /**
         * Also declared in Ids with the same name and R.id source, so both fields give the same
         * int.
         */
        public static final int vxjrubwuDtjwomeazos_dbwj = R.id.vxjrubwuDtjwomeazos_dbwj;
    }

    /**
     * An R.id holder whose first seven fields all start with dannMxrk_. Six of them have renamed
     * aliases in id; dannMxrk_uffislUj does not.
     */
    public static final class Views
    {
        /**
         * id.menu_share reads the same R.id field, so both give the same value.
         */
        public static final int dannMxrk_bflb_horrj = R.id.dannMxrk_bflb_horrj;
        /**
         * id.menu_settings reads this same R.id field.
         */
        public static final int dannMxrk_bflb_pifuyAhi = R.id.dannMxrk_bflb_pifuyAhi;
        /**
         * id.menu_setup reads this same R.id field.
         */
        public static final int dannMxrk_iiukwahke_ahi = R.id.dannMxrk_iiukwahke_ahi;
        /**
         * The only dannMxrk_ entry without a menu_ alias in id. The three entries after it extend
         * its name and each has one.
         */
        public static final int dannMxrk_uffislUj = R.id.dannMxrk_uffislUj;
        /**
         * Aliased in id by one of the menu_ fields, which reads this same R.id field.
         */
        public static final int dannMxrk_uffislUj_tnFtgubdfe = R.id.dannMxrk_uffislUj_tnFtgubdfe;
        public static final int dannMxrk_uffislUj_tnGhswltPfrw = R.id.dannMxrk_uffislUj_tnGhswltPfrw;
        public static final int dannMxrk_uffislUj_tnTpmjtti = R.id.dannMxrk_uffislUj_tnTpmjtti;
        /**
         * One of six fields in this class that all read R.id.dann_eeoDtkufph.
         */
        public static final int dann_eeoDtkufph = R.id.dann_eeoDtkufph;
    }

    /**
     * A lowercase holder named like R's own nested class. From outside it is written
     * ResourceIds.id, so it does not clash with R.id. It mixes renamed aliases of ids declared
     * elsewhere with ids found only here.
     */
    public static final class id
    {
        /**
         * content_frame, dann_eeoDtkufph and fragmentContainer on these three lines all read
         * R.id.dann_eeoDtkufph. Together with Ids, Views and ViewIds, that gives six names for one
         * id.
         */
        public static final int content_frame = R.id.dann_eeoDtkufph;
        public static final int dann_eeoDtkufph = R.id.dann_eeoDtkufph;
        public static final int fragmentContainer = R.id.dann_eeoDtkufph;
        /**
         * The six menu_ fields rename Views' dannMxrk_ ids. For example, menu_share reads
         * R.id.dannMxrk_bflb_horrj, the same value as Views.dannMxrk_bflb_horrj, so either name
         * can be used.
         */
        public static final int menu_facebook = R.id.dannMxrk_uffislUj_tnFtgubdfe;
        public static final int menu_google_plus = R.id.dannMxrk_uffislUj_tnGhswltPfrw;
        /**
         * menu_settings and menu_setup point to two different dannMxrk_ ids, bflb_pifuyAhi and
         * iiukwahke_ahi, so the two are not interchangeable.
         */
        public static final int menu_settings = R.id.dannMxrk_bflb_pifuyAhi;
        public static final int menu_setup = R.id.dannMxrk_iiukwahke_ahi;
        public static final int menu_share = R.id.dannMxrk_bflb_horrj;
        public static final int menu_twitter = R.id.dannMxrk_uffislUj_tnTpmjtti;
        /**
         * Four nowkgnx ids follow, declared only in this holder.
         */
        public static final int nowkgnxSeavwqsg_cadMsbr = R.id.nowkgnxSeavwqsg_cadMsbr;
        public static final int nowkgnx_tmkEieezvdTiexVqljv = R.id.nowkgnx_tmkEieezvdTiexVqljv;
        public static final int nowkgnx_tmkTfqt = R.id.nowkgnx_tmkTfqt;
        public static final int nowkgnx_tmkTlxpsTire = R.id.nowkgnx_tmkTlxpsTire;
        /**
         * Three rbxWgkoeui_ ids; the first two form a base-plus-suffix pair.
         */
        public static final int rbxWgkoeui_nuxSargjNg = R.id.rbxWgkoeui_nuxSargjNg;
        public static final int rbxWgkoeui_nuxSargjNgVebut = R.id.rbxWgkoeui_nuxSargjNgVebut;
        public static final int rbxWgkoeui_vxvPyfgwekl = R.id.rbxWgkoeui_vxvPyfgwekl;
        /**
         * Five stage_ ids follow. stage_countdown_title and stage_progress_title share their
         * simple names with fields in string, but these read R.id and those read R.string. They
         * are different resource types and are not interchangeable.
         */
        public static final int stage_countdown_title = R.id.stage_countdown_title;
        public static final int stage_countdown_view = R.id.stage_countdown_view;
        /**
         * stage_progress_bar and stage_progress_image are the two progress ids that have no
         * same-named string.
         */
        public static final int stage_progress_bar = R.id.stage_progress_bar;
        public static final int stage_progress_image = R.id.stage_progress_image;
        public static final int stage_progress_title = R.id.stage_progress_title;
    }

    /**
     * The third R.layout holder. Its entries share nothing with LayoutIds or Layouts.
     */
    public static final class layout
    {
        /**
         * Three layouts with the rbx_xkewmten_adybozt stem; the third joins the suffix without an
         * underscore.
         */
        public static final int rbx_xkewmten_adybozt_ilent = R.layout.rbx_xkewmten_adybozt_ilent;
        public static final int rbx_xkewmten_adybozt_merltk = R.layout.rbx_xkewmten_adybozt_merltk;
        public static final int rbx_xkewmten_adyboztkxpucifl = R.layout.rbx_xkewmten_adyboztkxpucifl;
        /**
         * The two stage_ layouts share their stems with the stage_ ids and strings. Nothing here
         * links a layout to those ids.
         */
        public static final int stage_countdown_fragment = R.layout.stage_countdown_fragment;
        public static final int stage_progress_fragment = R.layout.stage_progress_fragment;
    }

    /**
     * A second, lowercase R.string holder. It overlaps StringIds on LihefliDigPuql and
     * eaaiytxyoc_Wlvzvlt, and it holds the two appVersionUtils_ download strings that StringIds
     * lacks.
     */
    public static final class string
    {
        /**
         * Also declared in StringIds. Both fields read R.string.LihefliDigPuql.
         */
        public static final int LihefliDigPuql = R.string.LihefliDigPuql;
        public static final int Stfgw = R.string.Stfgw;
        public static final int ToyadTmce = R.string.ToyadTmce;
        /**
         * These two appVersionUtils_ strings exist only here. The other nine of that prefix are in
         * StringIds.
         */
        public static final int appVersionUtils_DownloadingLatestAppVersion = R.string.appVersionUtils_DownloadingLatestAppVersion;
        public static final int appVersionUtils_DownloadingLatestAppVersionFailed = R.string.appVersionUtils_DownloadingLatestAppVersionFailed;
        /**
         * Also declared in StringIds with the same R.string source.
         */
        public static final int eaaiytxyoc_Wlvzvlt = R.string.eaaiytxyoc_Wlvzvlt;
        /**
         * Only the resource id is held here. The string's text comes from the resources at lookup
         * time, and this class never reads it.
         */
        public static final int externalLinkUrl = R.string.externalLinkUrl;
        public static final int jcwewgNqmt_qlvzvltSedxgjog = R.string.jcwewgNqmt_qlvzvltSedxgjog;
        /**
         * nowkgnxCobgfbxtk and its underscore-suffixed partner are two distinct strings.
         */
        public static final int nowkgnxCobgfbxtk = R.string.nowkgnxCobgfbxtk;
        public static final int nowkgnxCobgfbxtk_mfrcWshkdln = R.string.nowkgnxCobgfbxtk_mfrcWshkdln;
        /**
         * share_message and share_subject are separate strings, kept next to each other by
         * alphabetical order.
         */
        public static final int share_message = R.string.share_message;
        public static final int share_subject = R.string.share_subject;
        /**
         * These two stage_ titles read R.string. The fields with the same names in id read R.id,
         * so each must be passed only where that resource type is expected.
         */
        public static final int stage_countdown_title = R.string.stage_countdown_title;
        public static final int stage_progress_title = R.string.stage_progress_title;
        /**
         * Like externalLinkUrl, only the id of this string is kept here. Its text comes from the
         * resources at lookup time.
         */
        public static final int updateCheckUrl = R.string.updateCheckUrl;
    }
}
