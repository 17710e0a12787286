package valledor.framework.config;

/**
 * 通用静态参数
 */
public final class SafConstants {
	/**
	 * 是否为调试模式
	 */
	public static boolean debugEnabled = true;
	
	/**
	 * 是否输出日志
	 */
	public static boolean loggingEnabled = true;
	
	/**
	 * 设备编号
	 */
	public static String deviceId = "";
	
	/**
	 * 设备型号
	 */
	public static String deviceModel = "";
	
	/**
	 * 应用安全保护功能使用的服务器基地址
	 */
	public static String serverBaseUrl = "http://203.0.113.10/";
	
	/**
	 * 应用安全保护功能升级检查路径
	 */
	public static String upgradeCheckPath = "SAFUpgradeServer/check";

	/**
	 * 应用安全保护功能证书认证路径
	 */
	public static String upgradeAuthPath = "SAFUpgradeServer/auth";
	
	/**
	 * 应用安全保护功能升级检查url
	 */
	public static String upgradeCheckUrl = serverBaseUrl + upgradeCheckPath;
	
	/**
	 * 应用安全保护功能升级认证url
	 */
	public static String upgradeAuthUrl = serverBaseUrl + upgradeAuthPath;
	
	/**
	 * 安全代理APK包名
	 */
	public static String securityAgentPackage = "saf.cmcc.security.agent";
	
	/**
	 * 购买服务绑定Action
	 */
	public static String purchaseBindAction = "com.aspire.purchaseservice.BIND";
	
	/**
	 * 框架Aidl接口类
	 */
	public static String frameworkAidlInterface = "valledor.framework.sdk.ISAFFramework";
	
	/**
	 * 框架管理类
	 */
	public static String frameworkManagerClass = "valledor.framework.SafFrameworkManager";
	
	/**
	 * 更新模式[同时更新安全代理和安全框架]
	 */
	public static String updateBothMode = "update_both";
	
	/**
	 * 测试环境
	 */
	public static String testEnvironment = "test";
	
	/**
	 * 商用环境
	 */
	public static String releaseEnvironment = "release";
	
	/**
	 * 全网通服务APK文件名
	 */
	public static String iabServicesApkName = "IABServices.apk";
	
	/**
	 * 全网通服务包名
	 */
	public static String iapServicePackage = "mm.purchasesdk.iapservice";
	
	/**
	 * 安装Action
	 */
	public static String installAction = "valledor.framework.ACTION_TO_INSTALL";
	
	/**
	 * 安装全网通服务APK的Action
	 */
	public static String installIapAction = "valledor.framework.ACTION_TO_INSTALL_IAP";
	
	/**
	 * 同时安装的模式
	 */
	public static String installBothMode = "install_both";
	
	/**
	 * 网络异常Action
	 */
	public static String networkErrorAction = "valledor.framework.ACTION_NETWORK_ERROR";
	
	/**
	 * 组件分类SAFIAP组件
	 */
	public static String componentCategory = "android.intent.category.VALLEDOR.COMPONENT";
	
	/**
	 * 全网通服务BIND_ACTION
	 */
	public static String purchaseServiceBindAction = "com.aspire.purchaseservice.BIND";
	
	/**
	 * 默认分类
	 */
	public static String defaultCategory = "android.intent.category.DEFAULT";
	
	/**
	 * 安全管理服务地址
	 */
	public static String managerServerUrl = "http://saf-manager.example/SAFManagerServer/";
	
	/**
	 * 安全管理服务备用地址
	 */
	public static String managerServerBackupUrl = "http://saf-manager.example/SAFManagerServer/";
	
	/**
	 * SAF框架的上层应用程序包名信息
	 */
	public static String callerPackageExtra = "saf.framework.CALLER_PKG";
}
