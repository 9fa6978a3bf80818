/*
 * Holds a flat table of named int identifiers, one public static field per name, with no methods
 * and no other state. The values start at 0x7f090000 and rise by exactly one per field, in the
 * order the names sort by raw character code. There are 552 fields, from ALT at offset 0x000 to
 * wrap_content at 0x227, so the block has no gaps and no two names share a value. Because the
 * fields are not final, each read loads the current value from the class instead of a copy fixed
 * into the caller, and no field can serve as a switch case label. Any assignment to a field is
 * seen by every later reader in the process.
 */
package vi.com.locker;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated, so all access goes through the class name, as in R$id.mTvTitle. The dollar sign is
 * a legal identifier character in Java, so the name is written exactly as it stands.
 */
public final class R$id {
  /**
   * ALT takes offset zero because the ordering compares character codes. Uppercase letters (0x41
   * to 0x5A) come before lowercase ones (0x61 to 0x7A), so the twelve names that start with a
   * capital, ALT through UNIDIRECTION, fill offsets 0x00 to 0x0b before any lowercase name.
   */
  public static int ALT = 0x7f090000;

  /**
   * The four BaseQuickAdapter names sit between ALT and CTRL because 'B' falls between 'A' and
   * 'C'. Among themselves they order by the text after the underscore: databinding, dragging,
   * swiping, viewholder, with dragging after databinding because 'r' follows 'a'.
   */
  public static int BaseQuickAdapter_databinding_support = 0x7f090001;

  public static int BaseQuickAdapter_dragging_support = 0x7f090002;

  public static int BaseQuickAdapter_swiping_support = 0x7f090003;

  public static int BaseQuickAdapter_viewholder_support = 0x7f090004;

  public static int CTRL = 0x7f090005;

  public static int FUNCTION = 0x7f090006;

  public static int META = 0x7f090007;

  public static int SHIFT = 0x7f090008;

  public static int SYM = 0x7f090009;

  public static int TWOWAY = 0x7f09000a;

  public static int UNIDIRECTION = 0x7f09000b;

  /**
   * This is the first lowercase name, at offset 0x0c, directly after the twelve capitalised ones.
   * It precedes the custom_action series because "action" sorts before "custom".
   */
  public static int accessibility_action_clickable_span = 0x7f09000c;

  /**
   * The thirty-two custom_action names, 0 to 31, fill offsets 0x0d to 0x2c in text order, not
   * numeric order. After _1 at 0x0e come _10 through _19 at 0x0f to 0x18, and only then _2 at
   * 0x19. Adding a number to the value of _0 does not yield a field of that suffix: 0x7f09000d
   * plus 2 gives 0x7f09000f, which is _10. Each suffix has to be read through its own field name.
   */
  public static int accessibility_custom_action_0 = 0x7f09000d;

  public static int accessibility_custom_action_1 = 0x7f09000e;

  public static int accessibility_custom_action_10 = 0x7f09000f;

  public static int accessibility_custom_action_11 = 0x7f090010;

  public static int accessibility_custom_action_12 = 0x7f090011;

  public static int accessibility_custom_action_13 = 0x7f090012;

  public static int accessibility_custom_action_14 = 0x7f090013;

  public static int accessibility_custom_action_15 = 0x7f090014;

  public static int accessibility_custom_action_16 = 0x7f090015;

  public static int accessibility_custom_action_17 = 0x7f090016;

  public static int accessibility_custom_action_18 = 0x7f090017;

  public static int accessibility_custom_action_19 = 0x7f090018;

  public static int accessibility_custom_action_2 = 0x7f090019;

  public static int accessibility_custom_action_20 = 0x7f09001a;

  public static int accessibility_custom_action_21 = 0x7f09001b;

  public static int accessibility_custom_action_22 = 0x7f09001c;

  public static int accessibility_custom_action_23 = 0x7f09001d;

  public static int accessibility_custom_action_24 = 0x7f09001e;

  public static int accessibility_custom_action_25 = 0x7f09001f;

  public static int accessibility_custom_action_26 = 0x7f090020;

  public static int accessibility_custom_action_27 = 0x7f090021;

  public static int accessibility_custom_action_28 = 0x7f090022;

  public static int accessibility_custom_action_29 = 0x7f090023;

  public static int accessibility_custom_action_3 = 0x7f090024;

  public static int accessibility_custom_action_30 = 0x7f090025;

  public static int accessibility_custom_action_31 = 0x7f090026;

  public static int accessibility_custom_action_4 = 0x7f090027;

  public static int accessibility_custom_action_5 = 0x7f090028;

  public static int accessibility_custom_action_6 = 0x7f090029;

  public static int accessibility_custom_action_7 = 0x7f09002a;

  public static int accessibility_custom_action_8 = 0x7f09002b;

  public static int accessibility_custom_action_9 = 0x7f09002c;

  /**
   * action0 (0x2d) comes before every action_ name because the digit '0' (0x30) sorts below the
   * underscore (0x5F).
   */
  public static int action0 = 0x7f09002d;

  public static int action_bar = 0x7f09002e;

  public static int action_bar_activity_content = 0x7f09002f;

  public static int action_bar_container = 0x7f090030;

  public static int action_bar_root = 0x7f090031;

  public static int action_bar_spinner = 0x7f090032;

  public static int action_bar_subtitle = 0x7f090033;

  public static int action_bar_title = 0x7f090034;

  public static int action_container = 0x7f090035;

  public static int action_context_bar = 0x7f090036;

  public static int action_divider = 0x7f090037;

  public static int action_image = 0x7f090038;

  public static int action_menu_divider = 0x7f090039;

  public static int action_menu_presenter = 0x7f09003a;

  public static int action_mode_bar = 0x7f09003b;

  public static int action_mode_bar_stub = 0x7f09003c;

  public static int action_mode_close_button = 0x7f09003d;

  public static int action_text = 0x7f09003e;

  /**
   * actions (0x3f) follows the whole action_ run, 0x2e to 0x3e, because the underscore (0x5F)
   * sorts below 's' (0x73).
   */
  public static int actions = 0x7f09003f;

  public static int activity_chooser_view_content = 0x7f090040;

  /**
   * The rule that a name sorts before every longer name starting with it places add at 0x41 ahead
   * of adduser_root_view at 0x42. adduser_root_view in turn precedes alertTitle at 0x43 because
   * 'd' sorts before 'l'.
   */
  public static int add = 0x7f090041;

  public static int adduser_root_view = 0x7f090042;

  public static int alertTitle = 0x7f090043;

  public static int all = 0x7f090044;

  public static int always = 0x7f090045;

  public static int async = 0x7f090046;

  public static int auto = 0x7f090047;

  public static int barrier = 0x7f090048;

  public static int beginning = 0x7f090049;

  public static int blocking = 0x7f09004a;

  public static int bottom = 0x7f09004b;

  /**
   * The four box names here, at 0x4c to 0x4f, each have a title_-prefixed counterpart at 0x1ef to
   * 0x1f2. They are separate fields with separate values, so reading or assigning one never
   * touches the other.
   */
  public static int boxdoorstatus = 0x7f09004c;

  public static int boxstatus = 0x7f09004d;

  public static int boxtotalnum = 0x7f09004e;

  public static int boxtype = 0x7f09004f;

  public static int btn_cancel = 0x7f090050;

  public static int btn_ok = 0x7f090051;

  public static int buttonPanel = 0x7f090052;

  public static int cancel_action = 0x7f090053;

  public static int center = 0x7f090054;

  public static int center_horizontal = 0x7f090055;

  public static int center_vertical = 0x7f090056;

  public static int chains = 0x7f090057;

  public static int checkbox = 0x7f090058;

  public static int checked = 0x7f090059;

  public static int chronometer = 0x7f09005a;

  public static int clearit = 0x7f09005b;

  public static int clip_horizontal = 0x7f09005c;

  public static int clip_vertical = 0x7f09005d;

  public static int close = 0x7f09005e;

  public static int collapseActionView = 0x7f09005f;

  public static int container = 0x7f090060;

  public static int content = 0x7f090061;

  public static int contentPanel = 0x7f090062;

  public static int coordinator = 0x7f090063;

  public static int custom = 0x7f090064;

  public static int customPanel = 0x7f090065;

  public static int decor_content_parent = 0x7f090066;

  public static int default_activity_button = 0x7f090067;

  public static int design_bottom_sheet = 0x7f090068;

  public static int design_menu_item_action_area = 0x7f090069;

  public static int design_menu_item_action_area_stub = 0x7f09006a;

  public static int design_menu_item_text = 0x7f09006b;

  public static int design_navigation_view = 0x7f09006c;

  public static int dialog_button = 0x7f09006d;

  public static int dimensions = 0x7f09006e;

  public static int direct = 0x7f09006f;

  public static int disableHome = 0x7f090070;

  public static int edit_query = 0x7f090071;

  public static int end = 0x7f090072;

  public static int end_padder = 0x7f090073;

  public static int enterAlways = 0x7f090074;

  public static int enterAlwaysCollapsed = 0x7f090075;

  public static int exitUntilCollapsed = 0x7f090076;

  public static int expand_activities_button = 0x7f090077;

  public static int expanded_menu = 0x7f090078;

  public static int fill = 0x7f090079;

  public static int fill_horizontal = 0x7f09007a;

  public static int fill_vertical = 0x7f09007b;

  public static int filled = 0x7f09007c;

  public static int fixed = 0x7f09007d;

  public static int forever = 0x7f09007e;

  public static int fragment_container_view_tag = 0x7f09007f;

  public static int fugui_root_view = 0x7f090080;

  public static int getfee = 0x7f090081;

  public static int ghost_view = 0x7f090082;

  public static int glide_custom_view_target_tag = 0x7f090083;

  public static int gone = 0x7f090084;

  public static int group_divider = 0x7f090085;

  public static int groups = 0x7f090086;

  public static int guide_v = 0x7f090087;

  public static int guideline_h1 = 0x7f090088;

  public static int guideline_v = 0x7f090089;

  public static int guideline_v1 = 0x7f09008a;

  public static int hierarchy = 0x7f09008b;

  public static int home = 0x7f09008c;

  public static int homeAsUp = 0x7f09008d;

  public static int icon = 0x7f09008e;

  public static int icon_group = 0x7f09008f;

  public static int ifRoom = 0x7f090090;

  public static int image = 0x7f090091;

  public static int info = 0x7f090092;

  public static int invisible = 0x7f090093;

  public static int is_pooling_container_tag = 0x7f090094;

  public static int isexpand = 0x7f090095;

  public static int italic = 0x7f090096;

  public static int item_touch_helper_previous_elevation = 0x7f090097;

  /**
   * iv_bg (0x98) and mIvBg (0xe0) are distinct entries with distinct values. Names that differ
   * only by prefix, case or underscore never map to the same identifier here.
   */
  public static int iv_bg = 0x7f090098;

  public static int iv_logo = 0x7f090099;

  public static int iv_qr = 0x7f09009a;

  public static int labeled = 0x7f09009b;

  public static int largeLabel = 0x7f09009c;

  public static int layout_bg = 0x7f09009d;

  public static int layout_bottom = 0x7f09009e;

  public static int left = 0x7f09009f;

  /**
   * Digits sort before uppercase letters, which sort before lowercase ones, giving line1 0xa0,
   * line3 0xa1, lineCenter 0xa2, lineEnd 0xa3, lineStart 0xa4, lineV1 0xa5 and lineV2 0xa6. Only
   * after these does linearLayout come, at 0xa7, since 'V' (0x56) is below 'a' (0x61). Names that
   * look alike can therefore sit several offsets apart.
   */
  public static int line1 = 0x7f0900a0;

  public static int line3 = 0x7f0900a1;

  public static int lineCenter = 0x7f0900a2;

  public static int lineEnd = 0x7f0900a3;

  public static int lineStart = 0x7f0900a4;

  public static int lineV1 = 0x7f0900a5;

  public static int lineV2 = 0x7f0900a6;

  public static int linearLayout = 0x7f0900a7;

  public static int listMode = 0x7f0900a8;

  public static int list_item = 0x7f0900a9;

  public static int load_more_load_end_view = 0x7f0900aa;

  public static int load_more_load_fail_view = 0x7f0900ab;

  public static int load_more_loading_view = 0x7f0900ac;

  public static int loading_progress = 0x7f0900ad;

  public static int loading_text = 0x7f0900ae;

  public static int lockorunlock = 0x7f0900af;

  public static int log = 0x7f0900b0;

  /**
   * The log group, log 0xb0 through loguser 0xb4, pairs with title_log through title_loguser at
   * 0x1f3 to 0x1f7. As with the box names, each pair holds two independent values.
   */
  public static int logbox = 0x7f0900b1;

  public static int logtime = 0x7f0900b2;

  public static int logtype = 0x7f0900b3;

  public static int loguser = 0x7f0900b4;

  /**
   * The twenty mBtn names run from 0xb5 (mBtnAdd) to 0xc8 (mBtnUser), since 0xc8 minus 0xb5 is
   * 0x13, or 19 steps. The shorter name precedes any longer one that starts with it, so mBtnClear
   * (0xb7) comes before mBtnClearAll (0xb8).
   */
  public static int mBtnAdd = 0x7f0900b5;

  public static int mBtnBack = 0x7f0900b6;

  public static int mBtnClear = 0x7f0900b7;

  public static int mBtnClearAll = 0x7f0900b8;

  public static int mBtnDay = 0x7f0900b9;

  public static int mBtnDelete = 0x7f0900ba;

  public static int mBtnDone = 0x7f0900bb;

  public static int mBtnExport = 0x7f0900bc;

  public static int mBtnLogin = 0x7f0900bd;

  public static int mBtnNegative = 0x7f0900be;

  public static int mBtnNext = 0x7f0900bf;

  /**
   * mBtnOK (0xc0) precedes mBtnOpen (0xc1) because 'K' (0x4B) sorts below 'p' (0x70). Likewise
   * mBtnNegative (0xbe) precedes mBtnNext (0xbf) because 'g' sorts below 'x'.
   */
  public static int mBtnOK = 0x7f0900c0;

  public static int mBtnOpen = 0x7f0900c1;

  public static int mBtnOpenAll = 0x7f0900c2;

  public static int mBtnPay = 0x7f0900c3;

  public static int mBtnPosition = 0x7f0900c4;

  public static int mBtnRecordPay = 0x7f0900c5;

  public static int mBtnTest = 0x7f0900c6;

  public static int mBtnTime = 0x7f0900c7;

  public static int mBtnUser = 0x7f0900c8;

  public static int mCardTopLine = 0x7f0900c9;

  /**
   * The twenty-two mEt names fill 0xca to 0xdf, a span of 0x15, or 21 steps. Inserting a name into
   * this sorted, gap-free numbering would push every later value up by one. Any value stored
   * outside this class would then point at a different name.
   */
  public static int mEtBeginMoney = 0x7f0900ca;

  public static int mEtBeginTime = 0x7f0900cb;

  public static int mEtBigMaxPrice = 0x7f0900cc;

  public static int mEtBigPrice = 0x7f0900cd;

  public static int mEtCardBtl = 0x7f0900ce;

  public static int mEtCardCK = 0x7f0900cf;

  public static int mEtClientID = 0x7f0900d0;

  public static int mEtIP = 0x7f0900d1;

  public static int mEtInput = 0x7f0900d2;

  public static int mEtLockMaxPrice = 0x7f0900d3;

  public static int mEtLockPrice = 0x7f0900d4;

  public static int mEtLockerBtl = 0x7f0900d5;

  public static int mEtLockerCK = 0x7f0900d6;

  public static int mEtMidMaxPrice = 0x7f0900d7;

  public static int mEtMidPrice = 0x7f0900d8;

  public static int mEtName = 0x7f0900d9;

  /**
   * mEtPWD (0xda), mEtPublic (0xdb) and mEtPwd (0xdc) are three distinct fields. Comparing the
   * character after "mEtP" gives 'W' (0x57), then 'u' (0x75), then 'w' (0x77). A lookup by name
   * must match case exactly, or it reaches a different field.
   */
  public static int mEtPWD = 0x7f0900da;

  public static int mEtPublic = 0x7f0900db;

  public static int mEtPwd = 0x7f0900dc;

  public static int mEtSmallMaxPrice = 0x7f0900dd;

  public static int mEtSmallPrice = 0x7f0900de;

  public static int mEtSubscribe = 0x7f0900df;

  /**
   * The twenty-eight mIv names fill 0xe0 (mIvBg) to 0xfb (mIvYes), a span of 0x1b, or 27 steps.
   */
  public static int mIvBg = 0x7f0900e0;

  public static int mIvBig = 0x7f0900e1;

  public static int mIvCard = 0x7f0900e2;

  public static int mIvCheck = 0x7f0900e3;

  public static int mIvClose = 0x7f0900e4;

  public static int mIvE1 = 0x7f0900e5;

  public static int mIvE2 = 0x7f0900e6;

  public static int mIvFuGui = 0x7f0900e7;

  public static int mIvIcon = 0x7f0900e8;

  public static int mIvLock = 0x7f0900e9;

  public static int mIvLogo = 0x7f0900ea;

  public static int mIvMid = 0x7f0900eb;

  public static int mIvModule = 0x7f0900ec;

  public static int mIvNet = 0x7f0900ed;

  public static int mIvNo = 0x7f0900ee;

  public static int mIvOut = 0x7f0900ef;

  public static int mIvPic = 0x7f0900f0;

  public static int mIvPrice = 0x7f0900f1;

  public static int mIvPwd = 0x7f0900f2;

  public static int mIvSellService = 0x7f0900f3;

  public static int mIvSignal = 0x7f0900f4;

  public static int mIvSmall = 0x7f0900f5;

  public static int mIvStatusBig = 0x7f0900f6;

  public static int mIvStatusLock = 0x7f0900f7;

  public static int mIvStatusMid = 0x7f0900f8;

  public static int mIvStatusSmall = 0x7f0900f9;

  public static int mIvUser = 0x7f0900fa;

  public static int mIvYes = 0x7f0900fb;

  /**
   * mLayout1 to mLayout3 take 0xfc to 0xfe, then mLayoutBegin takes 0xff and mLayoutBig 0x100. The
   * sequence carries across into a third hex digit with no gap, so the low sixteen bits keep
   * counting by one.
   */
  public static int mLayout1 = 0x7f0900fc;

  public static int mLayout2 = 0x7f0900fd;

  public static int mLayout3 = 0x7f0900fe;

  public static int mLayoutBegin = 0x7f0900ff;

  public static int mLayoutBig = 0x7f090100;

  public static int mLayoutCodeDots = 0x7f090101;

  public static int mLayoutContent = 0x7f090102;

  public static int mLayoutCustomer = 0x7f090103;

  public static int mLayoutDeliver = 0x7f090104;

  public static int mLayoutInput = 0x7f090105;

  public static int mLayoutLock = 0x7f090106;

  public static int mLayoutMid = 0x7f090107;

  public static int mLayoutNotice = 0x7f090108;

  public static int mLayoutPhone = 0x7f090109;

  public static int mLayoutPrice = 0x7f09010a;

  public static int mLayoutScan = 0x7f09010b;

  public static int mLayoutSmall = 0x7f09010c;

  public static int mLayoutTime = 0x7f09010d;

  public static int mLayoutTimeType = 0x7f09010e;

  public static int mLayoutTitle = 0x7f09010f;

  public static int mLayoutTop = 0x7f090110;

  /**
   * mLine (0x111) precedes mLineCenter (0x112), which precedes mLineH (0x113). The first two
   * follow the shorter-prefix-first rule, and the last two follow 'C' sorting below 'H'.
   */
  public static int mLine = 0x7f090111;

  public static int mLineCenter = 0x7f090112;

  public static int mLineH = 0x7f090113;

  public static int mPicBox = 0x7f090114;

  /**
   * mRGChooseLevel (0x115) comes before mRadioGroup (0x116) because the uppercase 'G' sorts below
   * the lowercase 'a'. mRadioGroupWay (0x117) then follows its shorter prefix.
   */
  public static int mRGChooseLevel = 0x7f090115;

  public static int mRadioGroup = 0x7f090116;

  public static int mRadioGroupWay = 0x7f090117;

  public static int mRbDay = 0x7f090118;

  public static int mRbFree = 0x7f090119;

  public static int mRbHour = 0x7f09011a;

  public static int mRbWayFront = 0x7f09011b;

  public static int mRbWayQr = 0x7f09011c;

  public static int mRecyclerView = 0x7f09011d;

  /**
   * mSLDOType (0x11e) sorts ahead of mSLDoorStatus (0x11f) because the uppercase 'O' (0x4F) is
   * below the lowercase 'o' (0x6F).
   */
  public static int mSLDOType = 0x7f09011e;

  public static int mSLDoorStatus = 0x7f09011f;

  public static int mSLEnLockerName = 0x7f090120;

  public static int mSLEnName = 0x7f090121;

  public static int mSLFunType = 0x7f090122;

  public static int mSLLanguage = 0x7f090123;

  public static int mSLLight = 0x7f090124;

  public static int mSLPwdLength = 0x7f090125;

  public static int mSLRepeatUse = 0x7f090126;

  public static int mSLSelloutPhone = 0x7f090127;

  public static int mSLZhLockerName = 0x7f090128;

  public static int mSLZhName = 0x7f090129;

  public static int mScrollView = 0x7f09012a;

  public static int mSetItemContent = 0x7f09012b;

  public static int mSetItemTitle = 0x7f09012c;

  public static int mTitleFreeCount = 0x7f09012d;

  public static int mTitleLimitMoney = 0x7f09012e;

  public static int mTitlePayCount = 0x7f09012f;

  public static int mTitleTotalCount = 0x7f090130;

  public static int mTitleTotalMoney = 0x7f090131;

  /**
   * The seventy-five mTv names fill 0x132 (mTvAdmin) to 0x17c (mTvZHName), a span of 0x4a, or 74
   * steps. They form the largest group sharing one prefix in this table.
   */
  public static int mTvAdmin = 0x7f090132;

  public static int mTvAvailable = 0x7f090133;

  public static int mTvAvailableSubtitle = 0x7f090134;

  public static int mTvBig = 0x7f090135;

  public static int mTvBigCount = 0x7f090136;

  public static int mTvBigMaxPrice = 0x7f090137;

  public static int mTvBigPrice = 0x7f090138;

  public static int mTvBottomHint = 0x7f090139;

  public static int mTvBoxManger = 0x7f09013a;

  public static int mTvCard = 0x7f09013b;

  public static int mTvClose = 0x7f09013c;

  /**
   * mTvCode1 to mTvCode4 happen to be consecutive, at 0x13d to 0x140, only because each suffix is
   * a single digit. A fifth code named with two digits would not follow this run in numeric order.
   */
  public static int mTvCode1 = 0x7f09013d;

  public static int mTvCode2 = 0x7f09013e;

  public static int mTvCode3 = 0x7f09013f;

  public static int mTvCode4 = 0x7f090140;

  public static int mTvContent = 0x7f090141;

  public static int mTvCount = 0x7f090142;

  public static int mTvCountHint = 0x7f090143;

  public static int mTvDevice = 0x7f090144;

  public static int mTvDownload = 0x7f090145;

  public static int mTvENName = 0x7f090146;

  public static int mTvFreeCount = 0x7f090147;

  public static int mTvFun = 0x7f090148;

  public static int mTvFunc = 0x7f090149;

  public static int mTvGroup = 0x7f09014a;

  public static int mTvHint = 0x7f09014b;

  /**
   * mTvHint (0x14b), mTvHintPwd (0x14c), mTvHintPwd2 (0x14d) and mTvHintTitle (0x14e) follow the
   * shorter-prefix-first rule. mTvHintPwd2 also precedes mTvHintTitle because "Pwd" sorts before
   * "Title" at their first differing character, 'P' against 'T'.
   */
  public static int mTvHintPwd = 0x7f09014c;

  public static int mTvHintPwd2 = 0x7f09014d;

  public static int mTvHintTitle = 0x7f09014e;

  public static int mTvHomeHint = 0x7f09014f;

  public static int mTvHotelName = 0x7f090150;

  public static int mTvKf = 0x7f090151;

  public static int mTvLimit = 0x7f090152;

  public static int mTvLock = 0x7f090153;

  public static int mTvLockCount = 0x7f090154;

  public static int mTvLockMaxPrice = 0x7f090155;

  public static int mTvLockPrice = 0x7f090156;

  public static int mTvMessage = 0x7f090157;

  public static int mTvMid = 0x7f090158;

  public static int mTvMidCount = 0x7f090159;

  public static int mTvMidMaxPrice = 0x7f09015a;

  public static int mTvMidPrice = 0x7f09015b;

  public static int mTvMoney = 0x7f09015c;

  public static int mTvMoneyTitle = 0x7f09015d;

  public static int mTvName = 0x7f09015e;

  public static int mTvNum = 0x7f09015f;

  public static int mTvPayCount = 0x7f090160;

  public static int mTvPhone = 0x7f090161;

  public static int mTvPickupSubtitle = 0x7f090162;

  public static int mTvPwd = 0x7f090163;

  public static int mTvRecord = 0x7f090164;

  public static int mTvRelease = 0x7f090165;

  public static int mTvScanBox = 0x7f090166;

  public static int mTvScanStore = 0x7f090167;

  public static int mTvSelect = 0x7f090168;

  public static int mTvSignal = 0x7f090169;

  public static int mTvSmall = 0x7f09016a;

  public static int mTvSmallCount = 0x7f09016b;

  public static int mTvSmallMaxPrice = 0x7f09016c;

  public static int mTvSmallPrice = 0x7f09016d;

  public static int mTvStart = 0x7f09016e;

  public static int mTvStatus = 0x7f09016f;

  public static int mTvSubHint = 0x7f090170;

  public static int mTvTest = 0x7f090171;

  public static int mTvThank = 0x7f090172;

  public static int mTvTime = 0x7f090173;

  public static int mTvTips = 0x7f090174;

  public static int mTvTitle = 0x7f090175;

  public static int mTvTotal = 0x7f090176;

  public static int mTvTotalCount = 0x7f090177;

  public static int mTvUseWay = 0x7f090178;

  public static int mTvVersion = 0x7f090179;

  public static int mTvWeb = 0x7f09017a;

  public static int mTvWechatScan = 0x7f09017b;

  public static int mTvZHName = 0x7f09017c;

  /**
   * mViewLine (0x17d) is the last of the names made of 'm' plus an uppercase letter. All of these
   * come before masked (0x17e), since any uppercase letter sorts below 'a'.
   */
  public static int mViewLine = 0x7f09017d;

  public static int masked = 0x7f09017e;

  public static int media_actions = 0x7f09017f;

  public static int message = 0x7f090180;

  public static int middle = 0x7f090181;

  public static int mini = 0x7f090182;

  public static int mtrl_child_content_container = 0x7f090183;

  public static int mtrl_internal_children_alpha_tag = 0x7f090184;

  public static int multiply = 0x7f090185;

  public static int navigation_header_container = 0x7f090186;

  public static int never = 0x7f090187;

  public static int none = 0x7f090188;

  public static int normal = 0x7f090189;

  public static int notification_background = 0x7f09018a;

  public static int notification_main_column = 0x7f09018b;

  public static int notification_main_column_container = 0x7f09018c;

  public static int off = 0x7f09018d;

  public static int on = 0x7f09018e;

  public static int openit = 0x7f09018f;

  public static int operation = 0x7f090190;

  public static int outline = 0x7f090191;

  public static int packed = 0x7f090192;

  public static int parallax = 0x7f090193;

  public static int parent = 0x7f090194;

  public static int parentPanel = 0x7f090195;

  public static int parent_matrix = 0x7f090196;

  public static int percent = 0x7f090197;

  public static int pin = 0x7f090198;

  public static int pooling_container_listener_holder_tag = 0x7f090199;

  public static int progressBar = 0x7f09019a;

  public static int progress_circular = 0x7f09019b;

  public static int progress_horizontal = 0x7f09019c;

  public static int radio = 0x7f09019d;

  public static int radioButton_admin = 0x7f09019e;

  public static int radioButton_factory = 0x7f09019f;

  public static int radioButton_reception = 0x7f0901a0;

  public static int recycleView = 0x7f0901a1;

  public static int right = 0x7f0901a2;

  public static int right_icon = 0x7f0901a3;

  public static int right_side = 0x7f0901a4;

  public static int save_image_matrix = 0x7f0901a5;

  public static int save_non_transition_alpha = 0x7f0901a6;

  public static int save_scale_type = 0x7f0901a7;

  public static int sc_view = 0x7f0901a8;

  public static int screen = 0x7f0901a9;

  public static int scroll = 0x7f0901aa;

  public static int scrollIndicatorDown = 0x7f0901ab;

  public static int scrollIndicatorUp = 0x7f0901ac;

  public static int scrollView = 0x7f0901ad;

  public static int scrollable = 0x7f0901ae;

  public static int search_badge = 0x7f0901af;

  public static int search_bar = 0x7f0901b0;

  public static int search_button = 0x7f0901b1;

  public static int search_close_btn = 0x7f0901b2;

  public static int search_edit_frame = 0x7f0901b3;

  public static int search_go_btn = 0x7f0901b4;

  public static int search_mag_icon = 0x7f0901b5;

  public static int search_plate = 0x7f0901b6;

  public static int search_src_text = 0x7f0901b7;

  public static int search_voice_btn = 0x7f0901b8;

  public static int select_dialog_listview = 0x7f0901b9;

  public static int selected = 0x7f0901ba;

  public static int shortcut = 0x7f0901bb;

  public static int showCustom = 0x7f0901bc;

  public static int showHome = 0x7f0901bd;

  public static int showTitle = 0x7f0901be;

  public static int smallLabel = 0x7f0901bf;

  public static int snackbar_action = 0x7f0901c0;

  public static int snackbar_text = 0x7f0901c1;

  public static int snap = 0x7f0901c2;

  public static int snapMargins = 0x7f0901c3;

  public static int spacer = 0x7f0901c4;

  public static int special_effects_controller_view_tag = 0x7f0901c5;

  public static int split_action_bar = 0x7f0901c6;

  public static int spread = 0x7f0901c7;

  public static int spread_inside = 0x7f0901c8;

  public static int src_atop = 0x7f0901c9;

  public static int src_in = 0x7f0901ca;

  public static int src_over = 0x7f0901cb;

  public static int standard = 0x7f0901cc;

  public static int start = 0x7f0901cd;

  public static int status_bar_latest_event_content = 0x7f0901ce;

  public static int stretch = 0x7f0901cf;

  public static int submenuarrow = 0x7f0901d0;

  public static int submit_area = 0x7f0901d1;

  public static int tabMode = 0x7f0901d2;

  public static int tag_accessibility_actions = 0x7f0901d3;

  public static int tag_accessibility_clickable_spans = 0x7f0901d4;

  public static int tag_accessibility_heading = 0x7f0901d5;

  public static int tag_accessibility_pane_title = 0x7f0901d6;

  public static int tag_on_apply_window_listener = 0x7f0901d7;

  public static int tag_on_receive_content_listener = 0x7f0901d8;

  public static int tag_on_receive_content_mime_types = 0x7f0901d9;

  public static int tag_screen_reader_focusable = 0x7f0901da;

  public static int tag_state_description = 0x7f0901db;

  public static int tag_transition_group = 0x7f0901dc;

  public static int tag_unhandled_key_event_manager = 0x7f0901dd;

  public static int tag_unhandled_key_listeners = 0x7f0901de;

  public static int tag_window_insets_animation_callback = 0x7f0901df;

  /**
   * The text group runs text 0x1e0, text2 0x1e1, textSpacerNoButtons 0x1e2, textSpacerNoTitle
   * 0x1e3, textStart 0x1e4, textView 0x1e5, text_input_password_toggle 0x1e6 and textinput_counter
   * 0x1e7. Digit, then uppercase, then underscore (0x5F), then lowercase 'i' (0x69) decides each
   * step.
   */
  public static int text = 0x7f0901e0;

  public static int text2 = 0x7f0901e1;

  public static int textSpacerNoButtons = 0x7f0901e2;

  public static int textSpacerNoTitle = 0x7f0901e3;

  public static int textStart = 0x7f0901e4;

  public static int textView = 0x7f0901e5;

  public static int text_input_password_toggle = 0x7f0901e6;

  public static int textinput_counter = 0x7f0901e7;

  public static int textinput_error = 0x7f0901e8;

  public static int textinput_helper_text = 0x7f0901e9;

  public static int the_root_view = 0x7f0901ea;

  public static int the_root_view_signin = 0x7f0901eb;

  public static int time = 0x7f0901ec;

  /**
   * title (0x1ed) precedes titleDividerNoCustom (0x1ee) as its shorter prefix, and 'D' sorts below
   * the underscore. That is why every title_ name starts at 0x1ef. title_template (0x1f8) ends the
   * run because 't' follows 'l' in title_loguser.
   */
  public static int title = 0x7f0901ed;

  public static int titleDividerNoCustom = 0x7f0901ee;

  public static int title_boxdoorstatus = 0x7f0901ef;

  public static int title_boxstatus = 0x7f0901f0;

  public static int title_boxtotalnum = 0x7f0901f1;

  public static int title_boxtype = 0x7f0901f2;

  public static int title_log = 0x7f0901f3;

  public static int title_logbox = 0x7f0901f4;

  public static int title_logtime = 0x7f0901f5;

  public static int title_logtype = 0x7f0901f6;

  public static int title_loguser = 0x7f0901f7;

  public static int title_template = 0x7f0901f8;

  public static int top = 0x7f0901f9;

  public static int topPanel = 0x7f0901fa;

  public static int touch_outside = 0x7f0901fb;

  public static int transition_current_scene = 0x7f0901fc;

  public static int transition_layout_save = 0x7f0901fd;

  public static int transition_position = 0x7f0901fe;

  public static int transition_scene_layoutid_cache = 0x7f0901ff;

  public static int transition_transform = 0x7f090200;

  /**
   * tv0 to tv9 fill 0x201 to 0x20a. tvClear then follows at 0x20b, since digits (0x30 to 0x39)
   * sort below uppercase letters.
   */
  public static int tv0 = 0x7f090201;

  public static int tv1 = 0x7f090202;

  public static int tv2 = 0x7f090203;

  public static int tv3 = 0x7f090204;

  public static int tv4 = 0x7f090205;

  public static int tv5 = 0x7f090206;

  public static int tv6 = 0x7f090207;

  public static int tv7 = 0x7f090208;

  public static int tv8 = 0x7f090209;

  public static int tv9 = 0x7f09020a;

  public static int tvClear = 0x7f09020b;

  public static int tvDelete = 0x7f09020c;

  public static int tvEnt = 0x7f09020d;

  /**
   * tv_close (0x20e) comes after tvEnt (0x20d) because 'E' (0x45) sorts below the underscore
   * (0x5F). All the tv_ names then run up to tv_version at 0x218.
   */
  public static int tv_close = 0x7f09020e;

  public static int tv_cun = 0x7f09020f;

  public static int tv_name = 0x7f090210;

  public static int tv_phone = 0x7f090211;

  public static int tv_prompt = 0x7f090212;

  public static int tv_qu = 0x7f090213;

  public static int tv_tip = 0x7f090214;

  public static int tv_title = 0x7f090215;

  public static int tv_toast_msg = 0x7f090216;

  public static int tv_v = 0x7f090217;

  public static int tv_version = 0x7f090218;

  public static int unchecked = 0x7f090219;

  public static int uniform = 0x7f09021a;

  public static int unlabeled = 0x7f09021b;

  public static int up = 0x7f09021c;

  public static int useLogo = 0x7f09021d;

  public static int view_bg = 0x7f09021e;

  public static int view_offset_helper = 0x7f09021f;

  public static int view_tree_lifecycle_owner = 0x7f090220;

  public static int view_tree_saved_state_registry_owner = 0x7f090221;

  public static int view_tree_view_model_store_owner = 0x7f090222;

  public static int visible = 0x7f090223;

  public static int visible_removing_fragment_view_tag = 0x7f090224;

  public static int withText = 0x7f090225;

  public static int wrap = 0x7f090226;

  /**
   * wrap_content takes the last value, 0x7f090227, right after wrap at 0x226, following the
   * shorter-prefix-first rule. The offset 0x227 is 551, which with ALT at 0 confirms 552 fields
   * with no gap or repeat.
   */
  public static int wrap_content = 0x7f090227;

  /**
   * The private constructor stops any instance from being created from outside, and nothing in the
   * class calls it. The fields are used only through the class itself.
   */
  private R$id() {}
}
