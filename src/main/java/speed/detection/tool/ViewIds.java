package speed.detection.tool;

/**
 * View ids looked up through the view caches of the activities and fragments.
 */
public final class ViewIds {
    public static final int account = R.id.account;
    public static final int password = R.id.password;
    public static final int addMimaTopBar = R.id.topbar;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
    public static final int fbcsTopBar = R.id.topbar;
    public static final int startBtn = R.id.startBtn;
    public static final int testBtn = R.id.testBtn;
    public static final int dbValue = R.id.dbValue;
    public static final int voiceAnim = R.id.voiceAnim;
    public static final int backBtn = R.id.backBtn;
    public static final int submitBtn = R.id.submitBtn;
    public static final int topBarLayout = R.id.topbar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int topBar = R.id.topbar;
    public static final int qrCodeImage = R.id.qrCodeImage;
    public static final int testButton = R.id.testButton;
    public static final int dbText = R.id.dbText;
    public static final int minDbText = R.id.minDbText;
    public static final int maxDbText = R.id.maxDbText;
    public static final int flashlightButton = R.id.flashlightButton;
    public static final int lightImage = R.id.lightImage;
    public static final int queryButton = R.id.queryButton;
    public static final int ipInput = R.id.ipInput;
    public static final int resultText = R.id.resultText;
    public static final int angleXText = R.id.angleXText;
    public static final int angleYText = R.id.angleYText;
    public static final int gradienterView = R.id.gradienterView;
    public static final int compassImage = R.id.compassImage;
    public static final int directionText = R.id.directionText;
}
