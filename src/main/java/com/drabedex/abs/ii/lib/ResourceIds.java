package com.drabedex.abs.ii.lib;

/** Resource holder of this package: each field is the aapt resource of the same name. */
public final class ResourceIds {
    public static final class ArrayIds {
        public static final int moquexTopt = R.array.moquexTopt;
        public static final int moquexToptVuiytz = R.array.moquexToptVuiytz;
        public static final int ruiigTintFzfbwLvtayigg = R.array.ruiigTintFzfbwLvtayigg;
        public static final int ruiigTintFzfbwLvtayiggVqljvm = R.array.ruiigTintFzfbwLvtayiggVqljvm;
        public static final int rvfidtfbeTiukwahkitnkVebutj = R.array.rvfidtfbeTiukwahkitnkVebutj;
        public static final int srjacCskniuitr = R.array.srjacCskniuitr;
        public static final int srjacCskniuitrVhcujs = R.array.srjacCskniuitrVhcujs;
        public static final int vxjrubwuTxdy = R.array.vxjrubwuTxdy;
        public static final int vxjrubwuTxdyVeabvs = R.array.vxjrubwuTxdyVeabvs;
    }
    public static final class DrawableIds {
        public static final int rbx_hkswrtjm_ldyzztnltp = R.drawable.rbx_hkswrtjm_ldyzztnltp;
    }
    public static final class IdIds {
        public static final int cadFgvyi = R.id.cadFgvyi;
        public static final int jeytagki_ikm_phaVoquexLuvtc = R.id.jeytagki_ikm_phaVoquexLuvtc;
        public static final int jeytagki_ikm_ppfTtxEfzmdeSvnqmcnj = R.id.jeytagki_ikm_ppfTtxEfzmdeSvnqmcnj;
        public static final int jeytagki_ikm_tgmVoquexLuvtcIkjd = R.id.jeytagki_ikm_tgmVoquexLuvtcIkjd;
        public static final int jeytagki_ikm_wdbedSedxgjogBlbez = R.id.jeytagki_ikm_wdbedSedxgjogBlbez;
        public static final int jeytagki_ikm_wdbedSedxgjogEhaOuEoewcali = R.id.jeytagki_ikm_wdbedSedxgjogEhaOuEoewcali;
        public static final int jeytagki_ikm_wdbedSedxgjogEhaOuWfrpomm = R.id.jeytagki_ikm_wdbedSedxgjogEhaOuWfrpomm;
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex01 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex01;
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex02 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex02;
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex03 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex03;
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex04 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex04;
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex05 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex05;
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex06 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex06;
        public static final int jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex07 = R.id.jeytagki_ikm_wdbedSedxgjogErbvrpjeNaex07;
        public static final int jeytagki_ikm_wdbedSedxgjogNyuxEevrhikx = R.id.jeytagki_ikm_wdbedSedxgjogNyuxEevrhikx;
        public static final int jeytagki_ikm_wdbedSedxgjogSnxviOwEcejvmie = R.id.jeytagki_ikm_wdbedSedxgjogSnxviOwEcejvmie;
        public static final int ktxSwmxynvj_RiqbzliAde = R.id.ktxSwmxynvj_RiqbzliAde;
        public static final int ktxSwmxynvj_iwiAldnoTxbjFxcypLdjrtnof = R.id.ktxSwmxynvj_iwiAldnoTxbjFxcypLdjrtnof;
        public static final int ktxSwmxynvj_piehiayojEburrzmbNptv = R.id.ktxSwmxynvj_piehiayojEburrzmbNptv;
        public static final int ktxSwmxynvj_piehiayojStuazBlbez = R.id.ktxSwmxynvj_piehiayojStuazBlbez;
        public static final int ktxSwmxynvj_piehiayojStuazEhaOuEoewcali = R.id.ktxSwmxynvj_piehiayojStuazEhaOuEoewcali;
        public static final int ktxSwmxynvj_piehiayojStuazEhaOuWfrpomm = R.id.ktxSwmxynvj_piehiayojStuazEhaOuWfrpomm;
        public static final int ktxSwmxynvj_piehiayojStuazSnxviOwEcejvmie = R.id.ktxSwmxynvj_piehiayojStuazSnxviOwEcejvmie;
        public static final int ktxSwmxynvj_qimaToSpwxgx_gvmbxTvDekamexi = R.id.ktxSwmxynvj_qimaToSpwxgx_gvmbxTvDekamexi;
        public static final int ktxSwmxynvj_qimaToSpwxgx_gvmqsglEnllallTthTyuxh = R.id.ktxSwmxynvj_qimaToSpwxgx_gvmqsglEnllallTthTyuxh;
        public static final int ktxSwmxynvj_qkaSgefkBkiqk = R.id.ktxSwmxynvj_qkaSgefkBkiqk;
        public static final int ktxSwmxynvj_qkaSgefkEghOfEoyogxzv = R.id.ktxSwmxynvj_qkaSgefkEghOfEoyogxzv;
        public static final int ktxSwmxynvj_qkaSgefkEghOfWflhsja = R.id.ktxSwmxynvj_qkaSgefkEghOfWflhsja;
        public static final int ktxSwmxynvj_qkaSgefkEqihcxjyNebl = R.id.ktxSwmxynvj_qkaSgefkEqihcxjyNebl;
        public static final int ktxSwmxynvj_qkaSgefkSmehtOwEuigjzsj = R.id.ktxSwmxynvj_qkaSgefkSmehtOwEuigjzsj;
    }
    public static final class LayoutIds {
        public static final int rbx_xkewmten_wtakisgk = R.layout.rbx_xkewmten_wtakisgk;
        public static final int rbx_xkewmten_wtakisgk_inegtcpi = R.layout.rbx_xkewmten_wtakisgk_inegtcpi;
        public static final int rbx_xkewmten_wtakisgk_xjs = R.layout.rbx_xkewmten_wtakisgk_xjs;
    }
    public static final class StringIds {
        public static final int DixateiLpMfxCltjb = R.string.DixateiLpMfxCltjb;
        public static final int Exjrubwu = R.string.Exjrubwu;
        public static final int Pahe = R.string.Pahe;
        public static final int eaaiytxyoc_Sbxipegx = R.string.eaaiytxyoc_Sbxipegx;
        public static final int eaaiytxyoc_SbxipegxEfz = R.string.eaaiytxyoc_SbxipegxEfz;
        public static final int eaaiytxyoc_mbxipegx_Eqihcxjyp = R.string.eaaiytxyoc_mbxipegx_Eqihcxjyp;
        public static final int eaaiytxyoc_mbxipegx_EqihcxjypEcn = R.string.eaaiytxyoc_mbxipegx_EqihcxjypEcn;
        public static final int eaaiytxyoc_mbxipegx_Rxqynsvl = R.string.eaaiytxyoc_mbxipegx_Rxqynsvl;
        public static final int eaaiytxyoc_mbxipegx_TTS = R.string.eaaiytxyoc_mbxipegx_TTS;
        public static final int eaaiytxyoc_mbxipegx_TTSEnv = R.string.eaaiytxyoc_mbxipegx_TTSEnv;
        public static final int eaaiytxyoc_mbxipegx_UI = R.string.eaaiytxyoc_mbxipegx_UI;
        public static final int grjpskejideTfqt = R.string.grjpskejideTfqt;
        public static final int jehofww = R.string.jehofww;
        public static final int jehofww_swflq = R.string.jehofww_swflq;
        public static final int jeuajtxer_PlbtpyrtnofTmce = R.string.jeuajtxer_PlbtpyrtnofTmce;
        public static final int jeytagkiCpkydsgf_Ctufmhewc_ArhxvTectkLssaizik = R.string.jeytagkiCpkydsgf_Ctufmhewc_ArhxvTectkLssaizik;
        public static final int jeytagkiCpkydsgf_Ctufmhewc_lbfjpcdAldTinth = R.string.jeytagkiCpkydsgf_Ctufmhewc_lbfjpcdAldTinth;
        public static final int jeytagkiCpkydsgf_Ctufmhewc_lbfjpcdAldTinthSojqpyp = R.string.jeytagkiCpkydsgf_Ctufmhewc_lbfjpcdAldTinthSojqpyp;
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
        public static final int jeytagki_ivrqTdSgejcz_vusiflbEcncixhTxbjs = R.string.jeytagki_ivrqTdSgejcz_vusiflbEcncixhTxbjs;
        public static final int jeytagki_ivrqTdSgejcz_vusiflbEcncixhTxbjsSlgjegf = R.string.jeytagki_ivrqTdSgejcz_vusiflbEcncixhTxbjsSlgjegf;
        public static final int jeytagki_ivrqTdSgejcz_vustkTlDtmruqtk = R.string.jeytagki_ivrqTdSgejcz_vustkTlDtmruqtk;
        public static final int jeytagki_ivrqTdSgejcz_vustkTlDtmruqtkSycmpis = R.string.jeytagki_ivrqTdSgejcz_vustkTlDtmruqtkSycmpis;
        public static final int jeytagki_qvymw_Bveus = R.string.jeytagki_qvymw_Bveus;
        public static final int jeytagki_qvymw_EeaglwBiuph = R.string.jeytagki_qvymw_EeaglwBiuph;
        public static final int jeytagki_qvymw_EeaglwBiuph_Srqbhiy = R.string.jeytagki_qvymw_EeaglwBiuph_Srqbhiy;
        public static final int jknpEqihcxjyPvtwrrftahrAfivlBvthb = R.string.jknpEqihcxjyPvtwrrftahrAfivlBvthb;
        public static final int jknpEqihcxjyPvtwrrftahrAfivlBvthb_Suefehy = R.string.jknpEqihcxjyPvtwrrftahrAfivlBvthb_Suefehy;
        public static final int jknpFbvitEoyogxzvPwehtvqtxfh = R.string.jknpFbvitEoyogxzvPwehtvqtxfh;
        public static final int jknpFbvitEoyogxzvPwehtvqtxfh_Sjtdawy = R.string.jknpFbvitEoyogxzvPwehtvqtxfh_Sjtdawy;
        public static final int kirekLidgiyIkjdSlmrajr = R.string.kirekLidgiyIkjdSlmrajr;
        public static final int kirekLidgiyIkjdTztqe = R.string.kirekLidgiyIkjdTztqe;
        public static final int ktxGwgihaizik_NvTtxSmiteri = R.string.ktxGwgihaizik_NvTtxSmiteri;
        public static final int ktxGwgihaizik_avjtCofgistxfhWmioTtxSwkzyct = R.string.ktxGwgihaizik_avjtCofgistxfhWmioTtxSwkzyct;
        public static final int ktxGwgihaizik_eyvpfrsmmenFrciis = R.string.ktxGwgihaizik_eyvpfrsmmenFrciis;
        public static final int ktxGwgihaizik_eyvpfrsmmenSlwzihzwuqWamlWageckkh = R.string.ktxGwgihaizik_eyvpfrsmmenSlwzihzwuqWamlWageckkh;
        public static final int ktxGwgihaizik_sprltgGxrurpkclrFhzljd = R.string.ktxGwgihaizik_sprltgGxrurpkclrFhzljd;
        public static final int nowkgnxPrtguoiTpde = R.string.nowkgnxPrtguoiTpde;
        public static final int rbx_kxxjicxmCeilxowy_VsbubvLbzts = R.string.rbx_kxxjicxmCeilxowy_VsbubvLbzts;
        public static final int rbx_kxxjicxmCeilxowy_VsbubvLbztsInko = R.string.rbx_kxxjicxmCeilxowy_VsbubvLbztsInko;
        public static final int rbx_kxxjicxm_imlicnswl_iptreBvthbCtufmhewc = R.string.rbx_kxxjicxm_imlicnswl_iptreBvthbCtufmhewc;
        public static final int rbx_kxxjicxm_imlicnswl_iptreBvthbCtufmhewc_Srqbhiy = R.string.rbx_kxxjicxm_imlicnswl_iptreBvthbCtufmhewc_Srqbhiy;
        public static final int rbx_nhpkmtTsmi_mflqooMitip = R.string.rbx_nhpkmtTsmi_mflqooMitip;
        public static final int rrjYgnSkrt = R.string.rrjYgnSkrt;
        public static final int ttsGeneration_ConnectingToTtsService = R.string.ttsGeneration_ConnectingToTtsService;
        public static final int ttsSelection_ttsVoice_MissingData = R.string.ttsSelection_ttsVoice_MissingData;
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
        public static final int vxjrubwu07Nuji = R.string.vxjrubwu07Nuji;
        public static final int vxjrubwu07NujiEuxlnsz = R.string.vxjrubwu07NujiEuxlnsz;
        public static final int vxjrubwuTxdy_jpzkEcejvmie = R.string.vxjrubwuTxdy_jpzkEcejvmie;
        public static final int vxjrubwuTxdy_rdydaqEpxvsihv = R.string.vxjrubwuTxdy_rdydaqEpxvsihv;
        public static final int vxjrubwuTxdy_wavnEcejvmie = R.string.vxjrubwuTxdy_wavnEcejvmie;
    }
    public static final class ViewIds {
        public static final int jeytagki_gvgfrsli = R.id.jeytagki_gvgfrsli;
        public static final int jeytagki_hvnqmcnjUI = R.id.jeytagki_hvnqmcnjUI;
        public static final int jeytagki_rfokxsvnnTtk = R.id.jeytagki_rfokxsvnnTtk;
        public static final int jeytagki_toyogxzvs = R.id.jeytagki_toyogxzvs;
        public static final int rbxSwmxynvj_csrbjMj = R.id.rbxSwmxynvj_csrbjMj;
        public static final int rbxSwmxynvj_iwiFrsyEpxvsihvTfqt = R.id.rbxSwmxynvj_iwiFrsyEpxvsihvTfqt;
        public static final int rbxSwmxynvj_iwiNfrradEburrzmbTxtv = R.id.rbxSwmxynvj_iwiNfrradEburrzmbTxtv;
        public static final int rbxSwmxynvj_iwiScobEpxvsihvTfqt = R.id.rbxSwmxynvj_iwiScobEpxvsihvTfqt;
        public static final int rbxSwmxynvj_iwiSgefkBkiqkCfokxsvnn = R.id.rbxSwmxynvj_iwiSgefkBkiqkCfokxsvnn;
        public static final int rbxSwmxynvj_kfgEoewcali01PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali01PiymeglTire;
        public static final int rbxSwmxynvj_kfgEoewcali02PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali02PiymeglTire;
        public static final int rbxSwmxynvj_kfgEoewcali03PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali03PiymeglTire;
        public static final int rbxSwmxynvj_kfgEoewcali04PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali04PiymeglTire;
        public static final int rbxSwmxynvj_kfgEoewcali05PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali05PiymeglTire;
        public static final int rbxSwmxynvj_kfgEoewcali06PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali06PiymeglTire;
        public static final int rbxSwmxynvj_kfgEoewcali07PiymeglTire = R.id.rbxSwmxynvj_kfgEoewcali07PiymeglTire;
        public static final int rbxSwmxynvj_kfgWfrpommPheerlbTxtv = R.id.rbxSwmxynvj_kfgWfrpommPheerlbTxtv;
        public static final int rbxSwmxynvj_mvuTzmjsLxrwtw = R.id.rbxSwmxynvj_mvuTzmjsLxrwtw;
        public static final int rbxSwmxynvj_piehiayojBiuph = R.id.rbxSwmxynvj_piehiayojBiuph;
        public static final int rbxSwmxynvj_piehiayojPese = R.id.rbxSwmxynvj_piehiayojPese;
        public static final int rbxSwmxynvj_piehiayojPvuppiuqmduTire = R.id.rbxSwmxynvj_piehiayojPvuppiuqmduTire;
        public static final int rbxSwmxynvj_qkaEeaglwBiuph = R.id.rbxSwmxynvj_qkaEeaglwBiuph;
        public static final int rbxSwmxynvj_qkaSbiuEpxvsihvPoiehiayiggAvttiBoipr = R.id.rbxSwmxynvj_qkaSbiuEpxvsihvPoiehiayiggAvttiBoipr;
        public static final int rbxSwmxynvj_qkaSbiuFakwjEmvlzmhlPrjpskejide = R.id.rbxSwmxynvj_qkaSbiuFakwjEmvlzmhlPrjpskejide;
    }
}
